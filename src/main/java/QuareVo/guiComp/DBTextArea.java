/*
 * Text area with a right-click context menu of cut, copy, paste and select all, whose items are
 * enabled or disabled afresh on every right click, plus a print helper. Two flags choose the menu.
 * With showDefaultPopup on, the built-in menu is shown when showPopup is on and the area is
 * enabled. With it off, a caller-supplied popupMenu is shown if one was set. The system clipboard
 * is fetched once and consulted only to decide whether paste is offered.
 */
package QuareVo.guiComp;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public class DBTextArea extends JTextArea {
    final private Clipboard clipBoard;
    private JPopupMenu defaultPopup;
    private JPopupMenu popupMenu;
    private boolean showDefaultPopup=true;
    private boolean showPopup=true;
    public DBTextArea() {
        super();
        clipBoard=getToolkit().getSystemClipboard();
        // Items are looked up later by position, so this add order fixes cut, copy, paste and
        // select all at indices 0 to 3; inserting an item would shift them.
        defaultPopup= new JPopupMenu();
        JMenuItem item=new JMenuItem("Исеци", new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/cut-icon.png")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cut();
            }
        });
        defaultPopup.add(item);
         item=new JMenuItem("Копирај", new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/copy-icon.png")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                copy();
            }
        });
        defaultPopup.add(item);
         item=new JMenuItem("Налепи", new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/paste-icon.png")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                paste();
            }
        });
        defaultPopup.add(item);
       item=new JMenuItem("Означи све");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectAll();
            }
        });
        defaultPopup.add(item);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evn) {
                // Reacts to a completed right-button click, checked by button number.
                if(evn.getButton()==MouseEvent.BUTTON3){
                    if(showDefaultPopup){
                        if(showPopup&&isEnabled()){
                          // Empty text disables cut, copy and select all; otherwise cut and copy
                          // follow whether anything is selected.
                          if(getText().equals("")){
                            defaultPopup.getComponent(0).setEnabled(false);
                            defaultPopup.getComponent(1).setEnabled(false);
                            defaultPopup.getComponent(3).setEnabled(false);
                          }else {
                              if(getSelectedText()==null){
                                  defaultPopup.getComponent(0).setEnabled(false);
                                  defaultPopup.getComponent(1).setEnabled(false);
                              }else{
                                  defaultPopup.getComponent(0).setEnabled(true);
                                  defaultPopup.getComponent(1).setEnabled(true);
                              }
                              defaultPopup.getComponent(3).setEnabled(true);
                          }
                          // Paste needs an editable area and plain text on the clipboard, and a
                          // read-only area also loses cut, overriding the selection check above.
                          // Example: a read-only area with text, a selection and text on the
                          // clipboard gets copy and select all enabled, cut and paste disabled.
                          if(isEditable()){
                            if(clipBoard.isDataFlavorAvailable(DataFlavor.stringFlavor))defaultPopup.getComponent(2).setEnabled(true);
                            else defaultPopup.getComponent(2).setEnabled(false);
                          }else{
                              defaultPopup.getComponent(0).setEnabled(false);
                              defaultPopup.getComponent(2).setEnabled(false);
                          }
                          defaultPopup.show(DBTextArea.this, evn.getX(), evn.getY());
                        }
                    }else{
                        // The custom menu ignores showPopup and the enabled state and is shown as
                        // given, with none of its items updated.
                        if(popupMenu!=null)
                            popupMenu.show(DBTextArea.this, evn.getX(), evn.getY());
                    }
                }
            }
        });
    }

    /**
     * @return the showPopup
     */
    public boolean isShowPopup() {
        return showPopup;
    }

    /**
     * @param showPopup the showPopup to set
     */
    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }
    /**
     * Prints with line and word wrap forced on so long lines are not cut off, then puts both
     * settings back, also when printing fails. Header and footer are MessageFormat patterns, so {0}
     * becomes the page number, and quotes or braces must be escaped.
     */
    public void print(String header, String footer) throws PrinterException{
        // These flags end up holding the caller's settings: they stay true unless a setting was
        // off and had to be forced on.
        boolean lineWrap=true;
        boolean wrapStyleWord=true;
        if(!getLineWrap()){
            setLineWrap(true);
            lineWrap=false;
        }
        if(!getWrapStyleWord()){
            setWrapStyleWord(true);
            wrapStyleWord=false;
        }
        try{
            // Asks JTextComponent.print to show the print dialog and run interactively, leaving
            // the print service and attributes null.
            print(new MessageFormat(header), new MessageFormat(footer), true, null, null, true);
        }finally{
            setLineWrap(lineWrap);
            setWrapStyleWord(wrapStyleWord);
        }
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public void setPopupMenu(JPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    public boolean isShowDefaultPopup() {
        return showDefaultPopup;
    }

    public void setShowDefaultPopup(boolean showDefaultPopup) {
        this.showDefaultPopup = showDefaultPopup;
    }

}
