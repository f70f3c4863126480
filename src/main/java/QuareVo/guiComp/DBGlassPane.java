/*
 * Draws a translucent busy overlay: a dimmed background, a ring of eight grey bars whose shading
 * steps round one bar per timer tick, and an optional message label centred below the ring. With
 * the no-argument constructor the fill and ring cover the whole panel. With the three-argument
 * constructor they cover only the bounds of a given component, converted from its container's
 * coordinates. The showGlassPane overloads set colour, opacity or text, start the Timer that
 * advances counter and repaints, and make the panel visible; hideGlassPane stops the timer and
 * hides the panel. Mouse events reaching the panel are swallowed unless the component constructor
 * enabled forwarding them to components outside that area.
 */
package QuareVo.guiComp;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Because it registers its own mouse listeners, a visible instance used as a glass pane intercepts
 * clicks that would otherwise reach the components beneath it.
 */
public class DBGlassPane extends JPanel implements MouseListener,
        MouseMotionListener, FocusListener {

    public DBGlassPane() {
        initComponents();
        setOpaque(false);
        initListeners();
        setComponentZOrder(label, 0);
    }

    /**
     * comp's location is read as a point in contentPane's coordinates, so the overlay lines up
     * when comp is a direct child of contentPane. The spinner is shrunk here to bars 4 wide
     * reaching from 9 to 29 pixels out, against 6 wide from 12 to 40 by default.
     */
    public DBGlassPane(Container contentPane, Component comp,
            boolean allowOtherEvents) {
        this.contentPane = contentPane;
        this.comp = comp;
        initComponents();
        setOpaque(false);
        initListeners();
        setComponentZOrder(label, 0);
        onlyOnComp = true;
        allowEventsOnOtherComps = allowOtherEvents;
        barWidth = 4;
        outerRadius = 20;
        innerRadius = 9;
    }

    private void initComponents() {
        label = new JLabel();

        // With no layout manager, the label keeps the bounds set below until setMessage resizes it
        // or paintComponent moves it.
        setLayout(null);

        label.setFont(new Font("Arial", Font.ITALIC, 18));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText("Please wait...");
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        add(label);
        label.setBounds(20, 60, 290, 22);
    }
    private boolean onlyOnComp = false;
    private boolean allowEventsOnOtherComps = false;
    private Container contentPane;
    private Component comp;
    private float opacity = 0.6f;
    private Color backgroundColor = Color.black;
    /**
     * A value of -1 means the timer has not fired yet, so every bar is drawn plain grey.
     * hideGlassPane does not reset it, so a reshown pane resumes from its last position.
     */
    private int counter = -1;
    private final int nBars = 8;
    private float barWidth = 6f;
    /**
     * Used as the bar's length, not its end point, so a bar runs from innerRadius to innerRadius +
     * outerRadius.
     */
    private float outerRadius = 28f;
    private float innerRadius = 12f;
    /**
     * Number of bars, counting the current one, whose grey is recomputed from counter on each
     * paint.
     */
    private final int trailLength = 4;
    private final float barGray = 200.0F;
    /**
     * Fires every 100 ms on the event dispatch thread while running. Each tick moves the shaded
     * trail one bar, 45 degrees, so a full turn takes 800 ms.
     */
    private final Timer timer = new Timer(100, new ActionListener() {

        public void actionPerformed(ActionEvent e) {
            counter = counter + 1;
            repaint();
        }
    });
    private JLabel label;

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.XOR, 1.0f));
        super.paintComponents(g2d);
        // The fills below start from plain painting, so an opacity of 1.0 paints the colour itself.
        g2d.setComposite(AlphaComposite.SrcOver);
        // Full-panel mode: comp and contentPane stay null after the default constructor and are
        // not touched in this branch.
        if (!onlyOnComp) {
            if (opacity != 1.0f) {
                g2d.setComposite(AlphaComposite.getInstance(
                        AlphaComposite.SRC_OVER, opacity));
            }
            g2d.setColor(backgroundColor);
            g2d.fillRect(0, 0, getWidth(), getHeight());
            g2d.setComposite(AlphaComposite.getInstance(
                    AlphaComposite.SRC_OVER, 1.0f));
            // The bar lies along the positive x axis, centred on it vertically. Each rotate below
            // turns the next one by 2π/8, so eight fills make a ring around the translated origin.
            RoundRectangle2D bar = new RoundRectangle2D.Float(innerRadius,
                    -barWidth / 2f, outerRadius, barWidth, barWidth, barWidth);
            double angle = 2.0D * Math.PI / nBars;
            g2d.translate(getWidth() / 2, getHeight() / 2);
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            for (int i = 0; i < nBars; i++) {
                Color barColor = new Color((int) barGray, (int) barGray,
                        (int) barGray);
                // For bar i, t is how many steps it lags behind counter % nBars, and adding nBars
                // keeps the left operand non-negative while counter is below t. pct works out to t
                // / trailLength, so with barGray 200 the greys are 200, 150, 100 and 50 for t = 0
                // to 3, and bars further back stay 200. Example: counter = 9 shades bars 1, 0, 7
                // and 6 in that order.
                if (counter != -1) {
                    for (int t = 0; t < trailLength; t++) {
                        if (i == ((counter - t + nBars) % nBars)) {
                            float tlf = trailLength;
                            float pct = 1.0F - ((tlf - t) / tlf);
                            int gray = (int) (barGray - (pct * barGray) + 0.5F);
                            barColor = new Color(gray, gray, gray);
                        }
                    }
                }
                g2d.setColor(barColor);
                g2d.fill(bar);
                g2d.rotate(angle);

            }
            // Centres the label horizontally and puts its top 50 pixels below the ring centre.
            // This is recomputed on every paint, so it follows resizes.
            int x = (getWidth() / 2) - (label.getWidth() / 2);
            int y = (getHeight() / 2) + 50;
            label.setLocation(x, y);
        } else {
            // comp.getLocation() is in its parent's coordinates and is converted as if that parent
            // were contentPane.
            Point compPoint = comp.getLocation();
            Point gPoint = SwingUtilities.convertPoint(contentPane,
                    compPoint, this);
            int compX = gPoint.x;
            int compY = gPoint.y;
            if (opacity != 1.0f) {
                g2d.setComposite(AlphaComposite.getInstance(
                        AlphaComposite.SRC_OVER, opacity));
            }
            g2d.setColor(backgroundColor);
            // Only comp's rectangle, with 10-pixel corner arcs, is dimmed; the rest of the glass
            // pane stays see-through.
            g2d.fillRoundRect(compX, compY, comp.getWidth(), comp.getHeight(),
                    10, 10);
            g2d.setComposite(AlphaComposite.getInstance(
                    AlphaComposite.SRC_OVER, 1.0f));
            RoundRectangle2D bar = new RoundRectangle2D.Float(innerRadius,
                    -barWidth / 2f, outerRadius, barWidth, barWidth, barWidth);
            double angle = 2.0D * Math.PI / nBars;
            g2d.translate(compX + (comp.getWidth() / 2),
                    compY + (comp.getHeight() / 2));
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            for (int i = 0; i < nBars; i++) {
                Color barColor = new Color((int) barGray, (int) barGray,
                        (int) barGray);
                if (counter != -1) {
                    for (int t = 0; t < trailLength; t++) {
                        // Same trail shading as in the full-panel branch.
                        if (i == ((counter - t + nBars) % nBars)) {
                            float tlf = trailLength;
                            float pct = 1.0F - ((tlf - t) / tlf);
                            int gray = (int) (barGray - (pct * barGray) + 0.5F);
                            barColor = new Color(gray, gray, gray);
                        }
                    }
                }
                g2d.setColor(barColor);
                g2d.fill(bar);
                g2d.rotate(angle);

            }
            int x = (compX + (comp.getWidth() / 2))
                    - (label.getWidth() / 2);
            int y = (compY + (comp.getHeight() / 2)) + 50;
            label.setLocation(x, y);
        }
    }

    private void initListeners() {
        addMouseListener(this);
        addMouseMotionListener(this);
        addFocusListener(this);
    }

    public void mouseClicked(MouseEvent e) {
        // Forwarding is off by default, so these handlers then only consume the event and nothing
        // underneath sees it.
        if (allowEventsOnOtherComps) {
            redispatchMouseEvent(e, false);
        }
    }

    public void mousePressed(MouseEvent e) {
        if (allowEventsOnOtherComps) {
            redispatchMouseEvent(e, false);
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (allowEventsOnOtherComps) {
            // Only the release asks for a repaint after forwarding.
            redispatchMouseEvent(e, true);
        }
    }

    public void mouseEntered(MouseEvent e) {
        if (allowEventsOnOtherComps) {
            redispatchMouseEvent(e, false);
        }
    }

    public void mouseExited(MouseEvent e) {
        if (allowEventsOnOtherComps) {
            redispatchMouseEvent(e, false);
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (allowEventsOnOtherComps) {
            redispatchMouseEvent(e, false);
        }
    }

    public void mouseMoved(MouseEvent e) {
        if (allowEventsOnOtherComps) {
            redispatchMouseEvent(e, false);
        }
    }

    /**
     * Focus events are accepted and ignored.
     */
    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getOpacity() {
        return opacity;
    }

    /**
     * Used as the alpha of an AlphaComposite at paint time, which rejects values outside 0 to 1. A
     * bad value therefore fails at the next repaint rather than here, and exactly 1.0 skips the
     * alpha composite.
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setLabelFont(Font font) {
        label.setFont(font);
    }

    /**
     * Plain text becomes HTML with one <br> per newline, e.g. "Saving\nPlease wait" becomes
     * "<html>Saving<br>Please wait</html>"; text already starting with <html> is only split on
     * <br> to count lines. The label is sized to the widest line, measured after removing opening
     * <u>, <b> and <i> tags, and to the font height times the line count. A string made only of
     * newlines splits into no lines, so it is set unchanged with height zero.
     */
    private void setMessage(String message) {
        String maxString = "";
        String[] s = null;
        if (!message.startsWith("<html>")) {
            s = message.split("\n");
            if (s.length >= 1) {
                message = "<html>";
                for (int i = 0; i < s.length; i++) {
                    if (i + 1 != s.length) {
                        message = message + s[i] + "<br>";
                    } else {
                        message = message + s[i] + "</html>";
                    }
                    s[i] = s[i].replaceAll("<u>", "").replaceAll("<b>", "").
                            replaceAll("<i>", "");
                    if (maxString.length() < s[i].length()) {
                        maxString = s[i];
                    }
                }
            }
        } else {
            s = message.split("<br>");
            if (s.length >= 1) {
                for (int i = 0; i < s.length; i++) {
                    s[i] = s[i].replaceAll("<u>", "").replaceAll("<b>", "").
                            replaceAll("<i>", "");
                    if (maxString.length() < s[i].length()) {
                        maxString = s[i];
                    }
                }
            }
        }
        FontMetrics metrics = label.getFontMetrics(label.getFont());
        int width = SwingUtilities.computeStringWidth(metrics, maxString);
        int height = metrics.getHeight() * s.length;
        label.setText(message);
        label.setSize(width, height);
    }

    /**
     * Forwards the event to the deepest component of contentPane under the pointer, with the point
     * converted into that component's coordinates. Points with negative y in contentPane and
     * points strictly inside comp's bounds are dropped; a point on comp's edge counts as outside.
     * It runs only when allowEventsOnOtherComps is true, which the default constructor never sets,
     * so that constructor's null contentPane and comp are not reached here.
     */
    private void redispatchMouseEvent(MouseEvent e, boolean repaint) {
        Point glassPanePoint = e.getPoint();
        Point containerPoint = SwingUtilities.convertPoint(this,
                glassPanePoint, contentPane);
        Point compPoint = comp.getLocation();
        if (containerPoint.y >= 0) {
            Component component = SwingUtilities.getDeepestComponentAt(
                    contentPane, containerPoint.x, containerPoint.y);
            if (component != null && (((containerPoint.x <= compPoint.x))
                    || ((containerPoint.x >= compPoint.x + comp.getWidth()))
                    || ((containerPoint.y <= compPoint.y)) ||
                    ((containerPoint.y >= compPoint.y + comp.getHeight())))) {
                Point componentPoint = SwingUtilities.convertPoint(this,
                        glassPanePoint, component);
                // Builds a new event instead of retargeting e, copying its id, time, modifiers,
                // click count and popup flag.
                component.dispatchEvent(new MouseEvent(component, e.getID(),
                        e.getWhen(), e.getModifiers(), componentPoint.x,
                        componentPoint.y, e.getClickCount(), e.isPopupTrigger()));
            }
        }
        if (repaint) {
            repaint();
        }
    }

    /**
     * Keeps the current colour, opacity and label text and visibility.
     */
    public void showGlassPane() {
        timer.start();
        setVisible(true);
    }

    public void showGlassPane(Color backColor) {
        backgroundColor = backColor;
        timer.start();
        setVisible(true);
    }

    public void showGlassPane(float opacity) {
        this.opacity = opacity;
        timer.start();
        setVisible(true);
    }

    /**
     * A null text hides the label instead of clearing it; any other text goes through setMessage
     * before the pane is shown.
     */
    public void showGlassPane(String text) {
        if (text == null) {
            label.setVisible(false);
        } else {
            setMessage(text);
            label.setVisible(true);
        }
        timer.start();
        setVisible(true);
    }

    public void showGlassPane(Color backColor, float opacity) {
        backgroundColor = backColor;
        this.opacity = opacity;
        timer.start();
        setVisible(true);
    }

    public void showGlassPane(Color backColor, String text) {
        if (text == null) {
            label.setVisible(false);
        } else {
            setMessage(text);
            label.setVisible(true);
        }
        backgroundColor = backColor;
        timer.start();
        setVisible(true);
    }

    public void showGlassPane(float opacity, String text) {
        if (text == null) {
            label.setVisible(false);
        } else {
            setMessage(text);
            label.setVisible(true);
        }
        this.opacity = opacity;
        timer.start();
        setVisible(true);
    }

    public void showGlassPane(Color backColor, float opacity, String text) {
        if (text == null) {
            label.setVisible(false);
        } else {
            setMessage(text);
            label.setVisible(true);
        }
        backgroundColor = backColor;
        this.opacity = opacity;
        timer.start();
        setVisible(true);
    }

    /**
     * Stopping the timer ends the repaint ticks while hidden; counter keeps its value.
     */
    public void hideGlassPane() {
        timer.stop();
        setVisible(false);
    }
}
