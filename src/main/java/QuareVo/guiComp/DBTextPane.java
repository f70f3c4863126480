/*
 * Styled text pane with a right-click context menu of cut, copy, paste and select all, whose
 * enabled states are recomputed from content, selection, editability and clipboard before each
 * showing. showDefaultPopup picks between that built-in menu and an optional caller-set menu. The
 * built-in menu also needs showPopup on and the pane enabled.
 */
package QuareVo.guiComp;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;

public class DBTextPane extends JTextPane {
    final private Clipboard clipBoard;
    private JPopupMenu defaultPopup;
    private JPopupMenu popupMenu;
    private boolean showDefaultPopup=true;
    private boolean showPopup=true;
    public DBTextPane() {
        super();
        // Read once here; only its flavor check decides whether paste is offered, while the
        // actions themselves use the pane's own cut, copy and paste.
        clipBoard=getToolkit().getSystemClipboard();
        // Items are addressed by index afterwards (0 cut, 1 copy, 2 paste, 3 select all), so the
        // order of these add calls matters.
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
                // Opens only on a completed right-button click, checked by button number.
                if(evn.getButton()==MouseEvent.BUTTON3){
                    if(showDefaultPopup){
                        if(showPopup&&isEnabled()){
                          // Empty text disables cut, copy and select all. Example: text present
                          // with nothing selected leaves cut and copy off but select all on.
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
                          // In an editable pane, paste follows whether the clipboard holds a
                          // string. In a read-only pane, cut and paste are forced off whatever the
                          // earlier checks set.
                          if(isEditable()){
                            if(clipBoard.isDataFlavorAvailable(DataFlavor.stringFlavor))defaultPopup.getComponent(2).setEnabled(true);
                            else defaultPopup.getComponent(2).setEnabled(false);
                          }else{
                              defaultPopup.getComponent(0).setEnabled(false);
                              defaultPopup.getComponent(2).setEnabled(false);
                          }
                          defaultPopup.show(DBTextPane.this, evn.getX(), evn.getY());
                        }
                    }else{
                        // The custom menu is shown even when showPopup is off or the pane is
                        // disabled, and its items are left as the caller configured them.
                        if(popupMenu!=null)
                            popupMenu.show(DBTextPane.this, evn.getX(), evn.getY());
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
    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }
    public void setPopupMenu(JPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }
    public boolean isShowDefaultPopup() {
        return showDefaultPopup;
    }
    /**
     * Turning this off hands right clicks to popupMenu; with none set, a right click shows
     * nothing.
     */
    public void setShowDefaultPopup(boolean showDefaultPopup) {
        this.showDefaultPopup = showDefaultPopup;
    }
}
