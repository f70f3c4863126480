/*
 * A JCheckBox whose unselected, selected and disabled states use images loaded from the classpath.
 * The no-argument, text, text-and-selected and Action constructors run init() to install those
 * images and left-align the box with text after it; constructors that take an Icon skip init() and
 * keep the icons they are given.
 */
package QuareVo.guiComp;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class DBCheckBox extends JCheckBox {

    public DBCheckBox() {
        init();
    }

    /**
     * Each getResource path is resolved against the classpath root because it starts with a slash.
     */
    private void init() {
        setIcon(new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/selNot.png")));
        setSelectedIcon(new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/sel.png")));
        // A disabled unselected box shows the same image as an enabled unselected one; only the
        // selected state has its own disabled image.
        setDisabledIcon(new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/selNot.png")));
        setDisabledSelectedIcon(new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/selD.png")));
        setHorizontalAlignment(SwingConstants.LEFT);
        setHorizontalTextPosition(SwingConstants.TRAILING);
        setVerticalTextPosition(SwingConstants.CENTER);
    }

    public DBCheckBox(Icon icon, Icon selectedIcon) {
        super(icon);
        setSelectedIcon(selectedIcon);
    }

    public DBCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }

    public DBCheckBox(String text, Icon icon) {
        super(text, icon);
    }

    public DBCheckBox(String text, boolean selected) {
        super(text, selected);
        init();
    }

    public DBCheckBox(Action a) {
        super(a);
        init();
    }

    public DBCheckBox(String text) {
        super(text);
        init();
    }

    public DBCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
    }

    public DBCheckBox(Icon icon) {
        super(icon);
    }
}
