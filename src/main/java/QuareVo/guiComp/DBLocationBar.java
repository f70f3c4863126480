/*
 * Shows a file path as a row of clickable folder buttons in a Swing toolbar, with a drop-down
 * arrow before each folder that lists the subfolders of the path so far, and switches through a
 * CardLayout to a text field where a path can be typed. setFile splits the path into tokens and
 * reuses pooled FLButton and DBDropDownButton components, growing the pools when a path is deeper,
 * hiding the unused ones and shortening names when the bar is too narrow; setResized redoes only
 * the shortening when the bar is resized. Clicking a folder button, choosing an arrow menu entry
 * or accepting typed text stores selectedFile and then runs the caller's Action, which reads it
 * back through getSelectedFile. The computer and network buttons clear the path and show a label
 * instead.
 */
package QuareVo.guiComp;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileSystemView;

public class DBLocationBar extends JToolBar {

    /**
     * Decides how paths are tokenized, how the first (root) button is built, which icons menu
     * entries get, and whether a network button exists at all.
     */
    private static final boolean WINDOWS = System.getProperty("os.name").contains("Windows");
    private static final ImageIcon FAVORITES_DISABLED_ICON = new ImageIcon(DBLocationBar.class.getResource(
            "icons/favoritesD.png"));
    private static final ImageIcon FAVORITES_ENABLED_ICON = new ImageIcon(DBLocationBar.class.getResource(
            "icons/favorites.png"));
    private static final ImageIcon ARROW_ICON = new ImageIcon(DBLocationBar.class.getResource("icons/arrow1.png"));
    private static final ImageIcon FOLDER_ICON = new ImageIcon(DBLocationBar.class.getResource("icons/folder.png"));
    /**
     * Loaded by the constructor only on non-Windows systems, where it is the icon for every entry
     * in the roots popup.
     */
    private static ImageIcon hardDiskIcon;
    /**
     * The path currently shown; null means no folder buttons are visible. It is changed by setFile
     * and cleared by hideLocationButtons.
     */
    private File file;
    private JButton favoritesButton = new JButton(FAVORITES_ENABLED_ICON);
    private JButton computerButton = new JButton(new ImageIcon(DBLocationBar.class.getResource("icons/computer.png")));
    private JButton editButton = new JButton(new ImageIcon(DBLocationBar.class.getResource("icons/edit-icon.png")));
    private JButton arrowButton = new JButton(new ImageIcon(DBLocationBar.class.getResource("icons/blue-arrow.png")));
    private JButton networkButton;
    private DBDropDownButton computerArrowButton = new DBDropDownButton();
    private JTextField text = new JTextField();
    /**
     * Root count at the time the roots popup was last built; the popup is rebuilt only when this
     * count changes.
     */
    private int numOfRoots = 0;
    /**
     * Set by enableEdit; while it is true, losing focus and setFile both switch back to the
     * folder-button card.
     */
    private boolean editable = false;
    /**
     * True when the last layout shortened folder names; the resize listener recomputes labels only
     * in that case.
     */
    private boolean cut = false;
    /**
     * Index 0 holds the root button and later indexes hold the folders in path order;
     * arrows.get(i) is the arrow placed just before buttons.get(i + 1).
     */
    private List<FLButton> buttons;
    private List<DBDropDownButton> arrows;
    private JToolBar editPanel = new JToolBar();
    private JToolBar normalPanel = new JToolBar();
    private JLabel label = new JLabel();
    private JPanel mainPanel = new JPanel(new CardLayout());
    private String favoritesRemoveText = "Уклони из омиљених локација";
    private String favoritesAddText = "Додај у омиљене локација";
    private String editButtonTooltipText = "Уреди";
    private String networkTooltipText = "Мрежа";
    private String computerTooltipText = "Рачунар";
    private String acceptButtonTooltipText = "Потврди";
    private boolean favorite = false;
    private Action computerButtonAction;
    private Action networkButtonAction;
    private Action folderButtonAction;
    private Action favoritesButtonAction;
    private Action locationEditAcceptedAction;
    /**
     * Target of the last folder click, menu choice or accepted edit, for the caller's actions to
     * read through getSelectedFile.
     */
    private File selectedFile;

    public DBLocationBar() {
        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
        setFloatable(false);
        setDoubleBuffered(true);
        setBackground(Color.white);

        // Labels are recomputed on resize only while a path is shown and its names were shortened
        // last time.
        addComponentListener(new ComponentAdapter() {

            @Override
            public void componentResized(ComponentEvent e) {

                if (file != null) {

                    if (cut) {

                        setResized();
                    }
                }
            }
        });

        normalPanel.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // enable edit mode
                if (e.getButton() == MouseEvent.BUTTON1) {
                    // ako nisi doso na dugme klikom se prebacuje u modu za edit
                    enableEdit();
                }
            }
        });



        editPanel.setOpaque(true);
        editPanel.setFloatable(false);
        editPanel.setLayout(new BorderLayout());

        normalPanel.setOpaque(true);
        normalPanel.setBackground(Color.white);
        normalPanel.setFloatable(false);
        normalPanel.setLayout(new BoxLayout(normalPanel, BoxLayout.X_AXIS));

        editButton.setOpaque(false);
        editButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                enableEdit();
            }
        });
        normalPanel.add(editButton);

        favoritesButton.setOpaque(false);
        normalPanel.add(favoritesButton);

        // Elsewhere networkButton stays null, and the width sums count it as 0.
        if (WINDOWS) {
            networkButton = new JButton(new ImageIcon(getClass().getResource("icons/net.png")));

            networkButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    showNetwork();
                    if (networkButtonAction != null) {
                        networkButtonAction.actionPerformed(e);
                    }
                }
            });

            networkButton.setOpaque(false);
            normalPanel.add(networkButton);
        }

        computerButton.setOpaque(false);
        computerButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                showComputer();
                if (computerButtonAction != null) {
                    computerButtonAction.actionPerformed(e);
                }
            }
        });
        normalPanel.add(computerButton);

        // Leaving the field returns to the folder buttons without applying the typed text; only
        // Enter or the accept arrow applies it.
        text.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {

                if (editable) {

                    ((CardLayout) mainPanel.getLayout()).show(mainPanel, "normalPanel");
                }
            }
        });

        text.setBorder(new EmptyBorder(0, 5, 0, 2));
        editPanel.add(text, BorderLayout.CENTER);

        arrowButton.setFocusable(false);
        arrowButton.setOpaque(false);
        editPanel.add(arrowButton, BorderLayout.EAST);

        computerArrowButton.setIcon(ARROW_ICON);
        computerArrowButton.setText("");
        computerArrowButton.setOpaque(false);
        normalPanel.add(computerArrowButton);

        buttons = new ArrayList<DBLocationBar.FLButton>();
        arrows = new ArrayList<DBDropDownButton>();

        label.setFont(new Font("Arial", Font.ITALIC, 13));
        label.setOpaque(false);

        normalPanel.add(label);


        // Prebuilds five hidden folder buttons (even i) and five hidden arrows (odd i), added
        // alternately so the panel reads button, arrow, button and so on. setFile reuses them by
        // index and appends more in the same alternating order when a path is deeper.
        for (int i = 0; i < 10; i++) {

            if (i % 2 == 0) {

                FLButton b = new FLButton("", null);
                b.setOpaque(false);
                normalPanel.add(b);
                b.setVisible(false);
                buttons.add(b);
            } else {

                DBDropDownButton b = getArrowButton(null);
                b.setOpaque(false);
                normalPanel.add(b);
                b.setVisible(false);
                arrows.add(b);
            }
        }

        mainPanel.setOpaque(false);
        mainPanel.add(editPanel, "editPanel");
        mainPanel.add(normalPanel, "normalPanel");

        // Enter in the field and the accept arrow share this listener. The typed text becomes
        // selectedFile without any check that it exists, and the bar does not call setFile itself;
        // the caller's action decides what to show.
        ActionListener listener = new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                selectedFile = new File(text.getText());
                if (locationEditAcceptedAction != null) {
                    locationEditAcceptedAction.actionPerformed(e);
                }
            }
        };

        arrowButton.addActionListener(listener);
        text.addActionListener(listener);

        // Runs after every component exists, so the label starts showing the computer text.
        setTexts();

        ((CardLayout) mainPanel.getLayout()).show(mainPanel, "normalPanel");
        // The roots arrow stays hidden until setFile shows a path.
        computerArrowButton.setVisible(false);

        if (!WINDOWS) {
           hardDiskIcon = new ImageIcon(DBLocationBar.class.getResource("icons/hard disk.png"));
        }
    }

    /**
     * Copies the current text fields onto the components; the label reuses the computer tooltip
     * text.
     */
    private void setTexts() {

        editButton.setToolTipText(editButtonTooltipText);

        if (networkButton != null) {
            networkButton.setToolTipText(networkTooltipText);
        }
        computerButton.setToolTipText(computerTooltipText);
        arrowButton.setToolTipText(acceptButtonTooltipText);
        label.setText(computerTooltipText);
    }

    /**
     * Starts editing from the current path. With no path, the field keeps its earlier text, which
     * hideLocationButtons and setFile(null) clear to empty.
     */
    private void enableEdit() {

        editable = true;
        if (file != null) {
            text.setText(file.getPath());
        }

        ((CardLayout) mainPanel.getLayout()).show(mainPanel, "editPanel");

        text.requestFocusInWindow();
    }

    public File getFile() {
        return file;
    }

    /**
     * Rebuilds only when the new file differs, using a null-safe comparison; passing the same file
     * again only leaves edit mode. Example on Windows: C:\Users\me gives the button "C:" for C:\,
     * an arrow listing C:\, "Users", an arrow listing C:\Users\, then "me". On other systems
     * /home/me gives "/", an arrow listing /, "home", an arrow, then "me".
     */
    public void setFile(File file) {

        int w;
        int arrowWidth;
        int favoritesWidth;
        int computerWidth;
        int max;

        if ((this.file != null && !this.file.equals(file)) || (this.file == null && file != null)) {

            boolean wasAdd = false;
            this.file = file;

            if (editable) {

                ((CardLayout) mainPanel.getLayout()).show(mainPanel, "normalPanel");
            }

            if (file != null) {

                label.setVisible(false);
                String s = file.getPath();
                // For a network path such as \\server\share, the leading backslashes are stripped
                // so the first token is the server name, which the Windows branch below puts back
                // together with its prefix.
                if (s.startsWith("\\\\")) {
                    s = s.substring(2);
                }

                // StringTokenizer drops empty tokens, so repeated or trailing separators never
                // produce empty buttons.
                StringTokenizer st = new StringTokenizer(s, File.separator);

                List<File> roots = getSystemRoots();

                // The roots popup changes only when the number of roots changes, such as an entry
                // appearing under /media or a drive becoming present.
                if (numOfRoots != roots.size()) {

                    numOfRoots = roots.size();

                    JPopupMenu popup = new JPopupMenu();

                    for (File f : roots) {
                        if (WINDOWS) {
                            popup.add(new ArrowAction(f));
                        } else {
                            popup.add(new ArrowAction(f, hardDiskIcon));
                        }
                    }
                    computerArrowButton.setPopUpMenu(popup);
                }

                computerArrowButton.setVisible(true);

                s = "";
                int bNum = 0;
                int aNum = 0;
                FLButton b;
                // Outside Windows the root "/" gets its own button and every token is a folder. On
                // Windows the first token is the server or the drive; the drive gets a trailing
                // separator so its File is the drive root "C:\" rather than "C:".
                if (!WINDOWS) {
                    s = "/";
                    b = buttons.get(bNum++);
                    b.setFile(new File(s));
                    b.setText(s);
                    b.setVisible(true);

                } else if (file.getPath().startsWith("\\\\")) {
                    s = "\\\\" + st.nextToken();
                    b = buttons.get(bNum++);
                    b.setFile(new File(s));
                    b.setText(s);
                    b.setVisible(true);
                    s += File.separator;
                } else {
                    s = st.nextToken();
                    b = buttons.get(bNum++);
                    b.setText(s);
                    s += File.separator;
                    b.setFile(new File(s));
                    b.setVisible(true);
                }

                // Counted after the Windows branch has consumed the first token, so there it
                // covers only the folder segments.
                max = st.countTokens();
                w = getWidth();

                favoritesWidth = favoritesButton.getWidth();
                computerWidth = computerButton.getWidth();
                arrowWidth = computerArrowButton.getWidth();
                // Sizes are read from laid-out components. Before the first layout getWidth
                // returns 0, so the loop below runs duzina down to 0 and every name becomes "...".
                // Because cut is then true, the next resize relabels them through setResized.
                int fixedWidth = favoritesWidth + computerWidth + (max * arrowWidth)
                        + editButton.getWidth() + (networkButton != null ? networkButton.getWidth() : 0);

                int maxLength = 6;
                cut = true;

                int duzina = file.getPath().length();
                String name;

                // Worked example: w = 400, fixedWidth = 150, a 60-character path and maxLength 6
                // give 150 + 360 = 510 > 400. The loop lowers duzina until 150 + duzina * 6 <= 400,
                // stopping at 41, since 42 would give 402. With max = 4 that leaves 41 / 4 = 10
                // characters per segment. A bar narrower than its fixed buttons stops at 0.
                if (w < fixedWidth + (duzina * maxLength)) {

                    while (duzina > 0 && w < fixedWidth + (duzina * maxLength)) {
                        duzina--;
                    }
                    // The remaining character budget is shared evenly among the max segments;
                    // longer names are cut and get "...". A root alone has no segments.
                    maxLength = duzina / Math.max(max, 1);

                } else {

                    cut = false;
                }



                while (st.hasMoreTokens()) {

                    try {

                        // The arrow placed before this folder lists the subfolders of the path
                        // built so far in s. When the pool runs out, get throws
                        // IndexOutOfBoundsException and the catch appends a new visible arrow.
                        // aNum has already been incremented at that point, so it still counts
                        // every arrow used.
                        DBDropDownButton d = arrows.get(aNum++);

                        setArrowButton(d, new File(s));
                        d.setVisible(true);

                    } catch (Exception e) {

                        DBDropDownButton d = getArrowButton(new File(s));
                        arrows.add(d);
                        normalPanel.add(d);
                        wasAdd = true;
                    }

                    // s now ends with this folder and a separator, giving the file for this button
                    // and the folder for the next arrow.
                    name = st.nextToken();
                    s += name + File.separator;

                    // Example with maxLength 10: "Documents_Archive" becomes "Documents_...".
                    if (cut) {
                        if (name.length() > maxLength) {
                            name = name.substring(0, maxLength) + "...";
                        }
                    }

                    try {

                        // Same pooling as the arrows: a missing pool entry is replaced by a new
                        // button built with its name and file and appended to the panel.
                        b = buttons.get(bNum++);
                        b.setFile(new File(s));
                        b.setText(name);
                        b.setVisible(true);

                    } catch (Exception e) {

                        b = new FLButton(name, new File(s));
                        buttons.add(b);
                        normalPanel.add(b);
                        wasAdd = true;


                    }
                }

                // Hides leftovers from a deeper previous path; components are never removed, so
                // the pools only grow.
                for (int i = bNum; i < buttons.size(); i++) {

                    buttons.get(i).setVisible(false);
                }

                for (int i = aNum; i < arrows.size(); i++) {

                    arrows.get(i).setVisible(false);
                }

                favoritesButton.setEnabled(true);

            } else {

                // With no path, every folder button and arrow is hidden and the favorites button
                // is turned off.
                for (int i = 0; i < arrows.size(); i++) {

                    arrows.get(i).setVisible(false);
                }

                for (int i = 0; i < buttons.size(); i++) {

                    buttons.get(i).setVisible(false);
                }

                text.setText("");
                computerArrowButton.setVisible(false);
                favoritesButton.setEnabled(false);
                favoritesButton.setToolTipText(null);

            }

            // Reused components change only through setText and setVisible; newly appended ones
            // need this explicit repaint.
            if (wasAdd) {
                repaint();
            }
        } else if (editable) {

            ((CardLayout) mainPanel.getLayout()).show(mainPanel, "normalPanel");
        }
    }

    /**
     * Acts only while the network button is visible; it clears the path, then names the network in
     * the label. The network button calls it before the caller's action runs.
     */
    public void showNetwork() {

        if (networkButton.isVisible()) {
            hideLocationButtons();
            label.setText(networkTooltipText);
        }
    }

    public void showComputer() {

        hideLocationButtons();
        label.setText(computerTooltipText);
    }

    /**
     * Only relabels the existing buttons from index 1 onward; it changes no files, arrows or
     * visibility, so it relies on setFile having built the buttons for the current path.
     */
    private void setResized() {

        int w;
        int arrowWidth;
        int favoritesWidth;
        int computerWidth;
        int max;
        String s = file.getPath();
        if (s.startsWith("\\\\")) {
            s = s.substring(2);
        }
        StringTokenizer st = new StringTokenizer(s, File.separator);
        s = "";
        int bNum = 1;
        max = st.countTokens();
        w = getWidth();
        favoritesWidth = favoritesButton.getWidth();
        computerWidth = computerButton.getWidth();
        arrowWidth = computerArrowButton.getWidth();
        int fixedWidth = favoritesWidth + computerWidth + (max * arrowWidth)
                + editButton.getWidth() + (networkButton != null ? networkButton.getWidth() : 0);

        int maxLength;

        if (WINDOWS) {
            maxLength = 6;
        } else {
            maxLength = 10;
        }
        cut = true;



        // Same budget calculation as in setFile, with maxLength 6 on Windows and 10 elsewhere.
        int duzina = file.getPath().length();
        String name;

        if (w < fixedWidth + (duzina * maxLength)) {

            while (duzina > 0 && w < fixedWidth + (duzina * maxLength)) {
                duzina--;
            }
            maxLength = duzina / Math.max(max, 1);

        } else {

            cut = false;
        }

        // Button 0 holds the root ("/", or the drive or server on Windows) and is not relabelled;
        // on Windows its token is skipped too, so names stay aligned with buttons 1 onward.
        if (WINDOWS) {
            st.nextToken();
        }
        while (st.hasMoreTokens()) {

            name = st.nextToken();
            s += name + File.separator;

            if (cut) {
                if (name.length() > maxLength) {
                    name = name.substring(0, maxLength) + "...";
                }
            }

            FLButton b = buttons.get(bNum++);
            b.setText(name);
        }

    }

    /**
     * Clearing file means the next setFile with any path rebuilds everything, and resizes stop
     * relabelling. The label takes the place of the folder buttons.
     */
    private void hideLocationButtons() {

        file = null;

        for (int i = 0; i < arrows.size(); i++) {

            arrows.get(i).setVisible(false);
        }

        for (int i = 0; i < buttons.size(); i++) {

            buttons.get(i).setVisible(false);
        }

        text.setText("");
        computerArrowButton.setVisible(false);
        favoritesButton.setEnabled(false);
        favoritesButton.setToolTipText(null);
        label.setVisible(true);
    }

    /**
     * On Windows, returns each listRoots entry that exists, so drives without media are left out.
     * Elsewhere, returns the first root followed by every entry of /media whose name does not
     * start with a dot, without checking that it is a directory. Used to build the roots popup.
     */
    public static List<File> getSystemRoots() {

        File[] roots = File.listRoots();

        List<File> list = new ArrayList<File>();

        if (!WINDOWS) {

            list.add(roots[0]);
            File mdir = new File("/media");
            String[] names = mdir.list();

            if (names != null) {
                for (int i = 0; i < names.length; i++) {

                    if (!names[i].startsWith(".")) {
                        list.add(new File(mdir, names[i]));
                    }
                }
            }


        } else {

            for (int i = 0; i < roots.length; i++) {

                if (roots[i].exists()) {
                    list.add(roots[i]);
                }
            }
        }

        return list;

    }

    /**
     * A folder button that remembers its folder; a click stores that folder in selectedFile and
     * runs folderButtonAction.
     */
    private class FLButton extends JButton {

        private File file;

        public FLButton(String text, File file) {
            super(text);
            this.file = file;
            setOpaque(false);

            if (file != null) {
                // The tooltip is the folder name, or the full path for a root whose name is empty,
                // such as C:\ or /.
                setToolTipText(file.getName().equals("") ? file.getPath() : file.getName());
            }

            addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    selectedFile = FLButton.this.file;
                    if (folderButtonAction != null) {
                        folderButtonAction.actionPerformed(e);
                    }
                }
            });
        }

        public void setFile(File file) {
            // The tooltip is refreshed only when the file actually changes; pool buttons start
            // with a null file.
            if (this.file == null || (!this.file.equals(file))) {
                this.file = file;
                setToolTipText(file.getName().equals("") ? file.getPath() : file.getName());
            }
        }
    }

    /**
     * Pool arrows built in the constructor get no menu, because setArrowButton does nothing while
     * the bar shows no path.
     */
    private DBDropDownButton getArrowButton(final File f) {

        DBDropDownButton button = new DBDropDownButton();
        button.setIcon(ARROW_ICON);
        setArrowButton(button, f);
        button.setOpaque(false);

        return button;
    }

    /**
     * Guarded by the bar's own file, not by f. For folders under a \\ network path no listing is
     * built, so the arrow keeps the menu it already has.
     */
    private void setArrowButton(DBDropDownButton button, File f) {

        if (file != null) {

            button.setText("");

            if(!f.getPath().startsWith("\\\\")){
            
                JPopupMenu popup = new JPopupMenu();

                // Lists subdirectories only, in the order File.list returns them; nothing is
                // sorted.
                String[] s = f.list(new FilenameFilter() {

                    public boolean accept(File dir, String name) {
                        return new File(dir, name).isDirectory();
                    }
                });

                // A folder that cannot be read lists nothing and gets an empty popup.
                for (String ss : s != null ? s : new String[0]) {
                    popup.add(new ArrowAction(new File(f, ss)));
                }

                button.setPopUpMenu(popup);
            }

        }
    }

    public File getSelectedFile() {
        return selectedFile;
    }

    /**
     * A menu entry for a folder or root. Its text is the folder name, or the system display name
     * when the name is empty, as for a drive root. The first constructor uses the system icon on
     * Windows and the folder icon elsewhere; the second takes an explicit icon, such as the hard
     * disk icon for roots.
     */
    private class ArrowAction extends AbstractAction {

        private File file;

        public ArrowAction(File file) {

            super(file.getName().equals("") ? FileSystemView.getFileSystemView().getSystemDisplayName(
                    file) : file.getName(), WINDOWS ? FileSystemView.getFileSystemView().getSystemIcon(file)
                    : FOLDER_ICON);

            this.file = file;
        }

        public ArrowAction(File file, Icon icon) {

            super(file.getName().equals("") ? FileSystemView.getFileSystemView().getSystemDisplayName(
                    file) : file.getName(), icon);

            this.file = file;
        }

        /**
         * Same handoff as FLButton: the file first, then the caller's action.
         */
        public void actionPerformed(ActionEvent e) {

            selectedFile = file;
            if (folderButtonAction != null) {
                folderButtonAction.actionPerformed(e);
            }
        }
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The icon shows the current state and the rollover icon shows the opposite state, previewing
     * what a click would do; the tooltip names that action. The add and remove texts are read
     * here, so changes to them take effect on the next call.
     */
    public void setFavorite(boolean favorite) {

        this.favorite = favorite;

        if (favorite) {

            favoritesButton.setIcon(FAVORITES_ENABLED_ICON);
            favoritesButton.setRolloverIcon(FAVORITES_DISABLED_ICON);
            favoritesButton.setToolTipText(favoritesRemoveText);

        } else {

            favoritesButton.setIcon(FAVORITES_DISABLED_ICON);
            favoritesButton.setRolloverIcon(FAVORITES_ENABLED_ICON);
            favoritesButton.setToolTipText(favoritesAddText);
        }
    }

    public void setFavoritesButtonEnabled(boolean enabled) {

        favoritesButton.setEnabled(enabled);
    }

    public void setEditButtonEnabled(boolean enabled) {
        editButton.setEnabled(enabled);
    }

    /**
     * showNetwork checks this visibility before it clears the bar.
     */
    public void setNetworkButtonVisible(boolean visible) {
        networkButton.setVisible(visible);
    }

    public String getFavoritesAddText() {
        return favoritesAddText;
    }

    /**
     * Only stored; the button shows the new text after the next setFavorite.
     */
    public void setFavoritesAddText(String favoritesAddText) {
        this.favoritesAddText = favoritesAddText;
    }

    public String getFavoritesRemoveText() {
        return favoritesRemoveText;
    }

    /**
     * Only stored; the button shows the new text after the next setFavorite(true).
     */
    public void setFavoritesRemoveText(String favoritesRemoveText) {
        this.favoritesRemoveText = favoritesRemoveText;
    }

    public Action getFolderButtonAction() {
        return folderButtonAction;
    }

    public void setFolderButtonAction(Action folderButtonAction) {
        this.folderButtonAction = folderButtonAction;
    }

    public Action getComputerButtonAction() {
        return computerButtonAction;
    }

    /**
     * Runs after showComputer has cleared the bar, so getFile() returns null inside it.
     */
    public void setComputerButtonAction(Action computerButtonAction) {
        this.computerButtonAction = computerButtonAction;
    }

    public Action getFavoritesButtonAction() {
        return favoritesButtonAction;
    }

    /**
     * JButton.setAction also takes the text, icon, tooltip and enabled state from the Action where
     * they are set; a later setFavorite call puts the favorite icons and tooltip back.
     */
    public void setFavoritesButtonAction(Action favoritesButtonAction) {
        this.favoritesButtonAction = favoritesButtonAction;
        favoritesButton.setAction(favoritesButtonAction);
    }

    public String getEditButtonTooltipText() {
        return editButtonTooltipText;
    }

    public void setEditButtonTooltipText(String editButtonTooltipText) {
        this.editButtonTooltipText = editButtonTooltipText;
        editButton.setToolTipText(editButtonTooltipText);
    }

    public String getNetworkTooltipText() {
        return networkTooltipText;
    }

    public void setNetworkTooltipText(String networkTooltipText) {
        this.networkTooltipText = networkTooltipText;
        if (networkButton != null) {
            networkButton.setToolTipText(networkTooltipText);
        }
    }

    public String getComputerTooltipText() {
        return computerTooltipText;
    }

    public void setComputerTooltipText(String computerTooltipText) {
        this.computerTooltipText = computerTooltipText;
        computerButton.setToolTipText(computerTooltipText);
    }

    public String getAcceptButtonTooltipText() {
        return acceptButtonTooltipText;
    }

    public void setAcceptButtonTooltipText(String acceptButtonTooltipText) {
        this.acceptButtonTooltipText = acceptButtonTooltipText;
        arrowButton.setToolTipText(acceptButtonTooltipText);
    }

    /**
     * Runs after selectedFile has been set from the typed text; there is no getter for it.
     */
    public void setLocationEditAcceptedAction(Action locationEditAcceptedAction) {
        this.locationEditAcceptedAction = locationEditAcceptedAction;
    }

    public Action getNetworkButtonAction() {
        return networkButtonAction;
    }

    /**
     * Runs after showNetwork, which clears the bar only while the network button is visible.
     */
    public void setNetworkButtonAction(Action networkButtonAction) {
        this.networkButtonAction = networkButtonAction;
    }
}
