package QuareVo.guiComp;

import java.awt.Color;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Field that change color based on focus and has right click Cut Copy Paste Select All
 */
public class DBTextField extends JTextField{
    private JPopupMenu popup;
    private final Clipboard clipBoard;
    private boolean showPopup;
    private Color focusGainedColor;
    private Color focusLostColor;
    private Color disabledColor;

    /**
     * Constructor
     * 
     */
    public DBTextField(){
        super();
        clipBoard=getToolkit().getSystemClipboard();
        showPopup=true;
        // Light blue while focused and white without focus. Grey at alpha 100 of 255 is about 39%
        // opaque.
        focusGainedColor=new Color(187, 235, 254);
        focusLostColor=new Color(255, 255, 255);
        disabledColor=new Color (192, 192, 192, 100);
        addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
                // Focusing selects all text, so typing replaces it.
                selectAll();
                setBackground(focusGainedColor);
            }

            public void focusLost(FocusEvent e) {
                // Focus can leave the field while its right-click menu is open. The background is
                // left as it is then, so the field still looks focused.
                if(popup==null || !popup.isVisible()){
                    if(isEnabled())
                        setBackground(focusLostColor);
                    else
                        setBackground(disabledColor);
                }
            }
        });
        // Items must stay in this order: 0 cut, 1 copy, 2 paste, 3 select all. The click handler
        // and setPopUpItemTexts address them by position.
        popup=new JPopupMenu();
        JMenuItem item=new JMenuItem("Исеци", new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/cut-icon.png")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cut();
            }
        });
        popup.add(item);
         item=new JMenuItem("Копирај", new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/copy-icon.png")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                copy();
            }
        });
        popup.add(item);
         item=new JMenuItem("Налепи", new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/paste-icon.png")));
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                paste();
            }
        });
        popup.add(item);
       item=new JMenuItem("Означи све");
        item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectAll();
            }
        });
        popup.add(item);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evn) {
                // Nothing happens when showPopup is off or the field is disabled.
                if(evn.getButton()==MouseEvent.BUTTON3&&showPopup){
                    if(!isEnabled())return;
                  // With empty text, cut, copy and select all are off. Paste is still decided
                  // below.
                  if(getText().equals("")){
                    popup.getComponent(0).setEnabled(false);
                    popup.getComponent(1).setEnabled(false);
                    popup.getComponent(3).setEnabled(false);
                  }else {
                      if(getSelectedText()==null){
                          popup.getComponent(0).setEnabled(false);
                          popup.getComponent(1).setEnabled(false);
                      }else{
                          popup.getComponent(0).setEnabled(true);
                          popup.getComponent(1).setEnabled(true);
                      }
                      popup.getComponent(3).setEnabled(true);
                  }
                  // Paste needs an editable field and text on the system clipboard. A read-only
                  // field also loses cut.
                  if(isEditable()){
                    if(clipBoard.isDataFlavorAvailable(DataFlavor.stringFlavor))popup.getComponent(2).setEnabled(true);
                    else popup.getComponent(2).setEnabled(false);
                  }else{
                      popup.getComponent(0).setEnabled(false);
                      popup.getComponent(2).setEnabled(false);
                  }
                  popup.show(DBTextField.this, evn.getX(), evn.getY());
                  // Paints the field as focused while the menu is open. This pairs with focusLost,
                  // which skips repainting while the popup is visible.
                  setBackground(focusGainedColor);
                }
            }
        });
    }
    /**
     * Change Text of pop up items
     * @param cut Cut text
     * @param copy Copy text
     * @param paste Paste text
     * @param selectAll Select all text
     */
    public void setPopUpItemTexts(String cut, String copy, String paste, String selectAll){
        ((JMenuItem)popup.getComponent(0)).setText(cut);
        ((JMenuItem)popup.getComponent(1)).setText(copy);
        ((JMenuItem)popup.getComponent(2)).setText(paste);
        ((JMenuItem)popup.getComponent(3)).setText(selectAll);
    }
    /**
     * Test if is pop up should be viewed
     * @return true to view
     */
    public boolean isShowPopup() {
        return showPopup;
    }
    /**
     * Set if pop up should be viewed
     * @param showPopup true if show pop up
     */
    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }
    /**
     * Color when field has focus
     * @return the focusGainedColor
     */
    public Color getFocusGainedColor() {
        return focusGainedColor;
    }
    /**
     * Color when field has focus
     * @param focusGainedColor the color to set
     */
    public void setFocusGainedColor(Color focusGainedColor) {
        // The colour is read on each focus gain, so a new value shows from the next focus change.
        this.focusGainedColor = focusGainedColor;
    }
    /**
     * Color when field has no focus
     * @return the focusLostColor
     */
    public Color getFocusLostColor() {
        return focusLostColor;
    }
 /**
     * Color when field has no focus
     * @param focusLostColor the focusLostColor to set
     */
    public void setFocusLostColor(Color focusLostColor) {
        this.focusLostColor = focusLostColor;
    }
/**
     * Color when field is disabled
     * @return the disabledColor
     */
    public Color getDisabledColor() {
        return disabledColor;
    }
 /**
     * Color when field is disabled
     * @param disabledColor the disabledColor to set
     */
    public void setDisabledColor(Color disabledColor) {
        this.disabledColor = disabledColor;
    }

    /**
     * @return the popup
     */
    public JPopupMenu getPopup() {
        return popup;
    }

    /**
     * @param popup the popup to set
     */
    public void setPopup(JPopupMenu popup) {
        // A replacement needs JMenuItems at indexes 0 to 3 in the same order, because both the
        // click handler and setPopUpItemTexts look items up by index.
        this.popup = popup;
    }
    @Override
    public void setEnabled(boolean b){
        // The background is reset before the state changes, both when enabling and when disabling.
        setBackground(focusLostColor);
        super.setEnabled(b);
    }
}
