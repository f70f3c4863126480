package QuareVo.guiComp;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.GroupLayout;
import javax.swing.JDialog;

/**
 * Недекориран JDialog.
 */
public class UndecoratedDBDialog extends JDialog
{

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param parent Frame
     * @param modal boolean
     */
    public UndecoratedDBDialog(Frame parent, boolean modal)
    {
        super(parent, modal);
        // setUndecorated must come before initComponents. pack() makes the dialog displayable, and
        // undecorating a displayable dialog throws IllegalComponentStateException. Every
        // constructor keeps this order.
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Window
     * @param title String
     * @param modalityType ModalityType
     * @param gc GraphicsConfiguration
     */
    public UndecoratedDBDialog(Window owner, String title,
            ModalityType modalityType, GraphicsConfiguration gc)
    {
        super(owner, title, modalityType, gc);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Window
     * @param title String
     * @param modalityType ModalityType
     */
    public UndecoratedDBDialog(Window owner, String title,
            ModalityType modalityType)
    {
        super(owner, title, modalityType);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Window
     * @param title String
     */
    public UndecoratedDBDialog(Window owner, String title)
    {
        super(owner, title);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Window
     * @param modalityType ModalityType
     */
    public UndecoratedDBDialog(Window owner, ModalityType modalityType)
    {
        super(owner, modalityType);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Window
     */
    public UndecoratedDBDialog(Window owner)
    {
        super(owner);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Dialog
     * @param title String
     * @param modal boolean
     * @param gc GraphicsConfiguration
     */
    public UndecoratedDBDialog(Dialog owner, String title, boolean modal,
            GraphicsConfiguration gc)
    {
        super(owner, title, modal, gc);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Dialog
     * @param title String
     * @param modal boolean
     */
    public UndecoratedDBDialog(Dialog owner, String title, boolean modal)
    {
        super(owner, title, modal);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Dialog
     * @param title String
     */
    public UndecoratedDBDialog(Dialog owner, String title)
    {
        super(owner, title);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Dialog
     * @param modal boolean
     */
    public UndecoratedDBDialog(Dialog owner, boolean modal)
    {
        super(owner, modal);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Dialog
     */
    public UndecoratedDBDialog(Dialog owner)
    {
        super(owner);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Frame
     * @param title String
     * @param modal boolean
     * @param gc GraphicsConfiguration
     */
    public UndecoratedDBDialog(Frame owner, String title, boolean modal,
            GraphicsConfiguration gc)
    {
        super(owner, title, modal, gc);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Frame
     * @param title String
     * @param modal boolean
     */
    public UndecoratedDBDialog(Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Frame
     * @param title String
     */
    public UndecoratedDBDialog(Frame owner, String title)
    {
        super(owner, title);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     *
     * @param owner Frame
     */
    public UndecoratedDBDialog(Frame owner)
    {
        super(owner);
        this.setUndecorated(true);
        initComponents();
    }

    /**
     * Creates new UndecoratedDBDialog
     */
    public UndecoratedDBDialog()
    {
        this.setUndecorated(true);

        initComponents();
    }

    private void initComponents()
    {

        // Closing disposes of the dialog rather than just hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // This gives the empty content pane a preferred size of 400 by 300 that can grow.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGap(0, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGap(0, 300, Short.MAX_VALUE));

        pack();
    }

    /**
     * This is static, so every instance shares one press offset. The press that starts a drag
     * always sets it before mouseDragged reads it.
     */
    private static Point point = new Point();

    private void init()
    {
        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                point.x = e.getX();
                point.y = e.getY();
            }
        });

        addMouseMotionListener(new MouseMotionAdapter()
        {
            @Override
            public void mouseDragged(MouseEvent e)
            {
                Point p = getLocation();
                // The dialog moves by how far the pointer has moved since the press. Example:
                // pressed at (10, 5) and dragged to (30, 8), the dialog shifts 20 right and 3
                // down.
                setLocation(p.x + e.getX() - point.x, p.y + e.getY() - point.y);
            }
        });
    }

    /**
     * This is final because the constructors call it. Each call, with true or false, registers
     * another pair of drag listeners.
     */
    @Override
    public final void setUndecorated(boolean undecorated)
    {
        super.setUndecorated(undecorated);
        init();
    }

    @Override
    public void setVisible(boolean b)
    {
        if (b)
        {
            // The dialog is centred on its parent each time it is shown, so a location set before
            // showing is replaced.
            setLocationRelativeTo(this.getParent());
        }
        super.setVisible(b);
    }

}
