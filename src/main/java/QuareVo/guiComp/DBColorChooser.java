/*
 * A dialog around a JColorChooser that returns the chosen color, or null when the user cancels.
 * showDialog stores the starting color in the shared color field, loads it into the chooser and
 * shows the dialog; the OK, cancel and window-close handlers overwrite that field and dispose the
 * dialog, and showDialog then returns whatever the field holds. Reset reads the same field to put
 * the chooser back to the starting color, so the field must not change while the dialog is open.
 */
package QuareVo.guiComp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

public class DBColorChooser extends DBDialog {

    private JButton cancelDug;
    private JPanel jPanel1;
    private JColorChooser jcc;
    private JButton okDug;
    private JButton resetDug;
    /**
     * Holds the starting color while the dialog is open and the result once it closes; null after
     * cancel or close.
     */
    private Color color;

    public DBColorChooser(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public DBColorChooser(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        jcc = new JColorChooser();
        jPanel1 = new JPanel();
        okDug = new JButton();
        resetDug = new JButton();
        cancelDug = new JButton();

        // Closing the window does nothing by itself, so the close event goes through
        // formWindowClosing and counts as a cancel.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Default labels; setButtonStrings can replace all three.
        okDug.setText("У реду");
        okDug.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okDugActionPerformed(evt);
            }
        });

        resetDug.setText("Поништи");
        resetDug.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                resetDugActionPerformed(evt);
            }
        });

        cancelDug.setText("Одустани");
        cancelDug.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelDugActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Flexible container gaps on both sides center the three buttons in the panel.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(okDug).addPreferredGap(ComponentPlacement.RELATED).addComponent(cancelDug).addPreferredGap(ComponentPlacement.RELATED).addComponent(resetDug).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Gives the three buttons one common width, the widest of their preferred widths.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelDug, okDug, resetDug});

        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE).addComponent(okDug).addComponent(cancelDug).addComponent(resetDug)).addContainerGap()));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jcc, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // The chooser and button panel stay at their preferred heights; any extra height goes to
        // the gap above the chooser.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jcc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        pack();
    }

    /**
     * Copies the chooser's current color into the field before disposing, so showDialog returns
     * it.
     */
    private void okDugActionPerformed(ActionEvent evt) {
        color = jcc.getColor();
        dispose();
    }

    private void cancelDugActionPerformed(ActionEvent evt) {
        // Null tells the caller of showDialog that no color was chosen.
        color = null;
        dispose();
    }

    private void resetDugActionPerformed(ActionEvent evt) {
        // Only OK and cancel change the field, and both close the dialog, so here it still holds
        // the color passed to showDialog.
        jcc.setColor(color);
    }

    private void formWindowClosing(WindowEvent evt) {
        // The event argument is not used, so null is passed.
        cancelDugActionPerformed(null);
    }

    public void setButtonStrings(String okButton, String cancelButton, String resetButton) {
        okDug.setText(okButton);
        cancelDug.setText(cancelButton);
        resetDug.setText(resetButton);
    }

    /**
     * Example: showDialog(Color.RED, title) starts the chooser on red; picking blue and pressing
     * OK returns blue, while cancel or closing the window returns null. If the dialog is modal,
     * setVisible returns only after dispose, so the return reads the final value.
     */
    public Color showDialog(Color initialColor, String title) {
        color = initialColor;
        jcc.setColor(color);
        setTitle(title);
        setVisible(true);
        return color;
    }
}
