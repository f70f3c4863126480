package QuareVo.guiComp;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Decorated dialog that the package's dialogs extend; UndecoratedDBDialog is the undecorated one.
 */
public class DBDialog extends JDialog {

    public DBDialog() {
        super();
    }

    public DBDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }

    public DBDialog(Dialog parent, boolean modal) {
        super(parent, modal);
    }
}
