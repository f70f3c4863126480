/*
 * A label that opens its link in the desktop browser or mail client when clicked, and underlines
 * its text while the pointer is over it. The underline comes from wrapping the stored text in
 * HTML. The plain text is kept in myText so it can be restored on exit. linkIsSite chooses between
 * browse and mail, and it also decides how setLink and setLinkIsSite turn the stored string into a
 * URI.
 */
package QuareVo.guiComp;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;

public class LinkLabel extends JLabel {

    private URI link;
    private String linkString;
    /**
     * Desktop.getDesktop throws UnsupportedOperationException on platforms without desktop
     * support, so construction fails there.
     */
    private Desktop app = Desktop.getDesktop();
    private String myText;
    private boolean linkIsSite = true;

    public LinkLabel() {
        setForeground(Color.blue);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                try {
                    // With no link, or after a failed mailto conversion, a click does nothing.
                    // Failures to launch are only logged.
                    if (link != null) {
                        if (linkIsSite) {
                            app.browse(link);
                        } else {
                            app.mail(link);
                        }
                    }
                } catch (IOException ex) {
                    Logger.getLogger(LinkLabel.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                // Existing HTML gets <u> inserted inside its html tags, so "<html>Hi</html>"
                // becomes "<html><u>Hi</u></html>". Plain text is wrapped whole instead.
                if (myText.contains("<html>")) {
                    LinkLabel.super.setText(myText.replaceAll("<html>", "<html><u>").replaceAll("</html>", "</u></html>"));
                } else {
                    LinkLabel.super.setText("<html><u>" + myText + "</u></html>");
                }
                setCursor(new Cursor(Cursor.HAND_CURSOR));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                LinkLabel.super.setText(myText);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    public String getLink() {
        return linkString;
    }

    /**
     * In site mode, an invalid string makes URI.create throw IllegalArgumentException. In mail
     * mode, the string becomes the scheme-specific part of a mailto URI, and the three-argument
     * constructor quotes illegal characters. If that mailto conversion fails, the previous link is
     * kept.
     */
    public void setLink(String link) {
        linkString = link;
        if (linkIsSite) {
            this.link = URI.create(link);
        } else {
            try {
                this.link = new URI("mailto", link, null);
            } catch (URISyntaxException ex) {
                Logger.getLogger(LinkLabel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }

    /**
     * The unmodified text is saved so the hover handlers can underline it and restore it.
     */
    @Override
    public void setText(String text) {
        myText = text;
        super.setText(text);
    }

    public boolean isLinkIsSite() {
        return linkIsSite;
    }

    public void setLinkIsSite(boolean linkIsSite) {
        // The link is rebuilt from the stored string, so switching modes after setLink converts
        // the existing link. Before any setLink only the mode is kept.
        this.linkIsSite = linkIsSite;
        if (linkString == null) {
            return;
        }
        if (linkIsSite) {
            this.link = URI.create(linkString);
        } else {
            try {
                this.link = new URI("mailto", linkString, null);
            } catch (URISyntaxException ex) {
                Logger.getLogger(LinkLabel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }
}
