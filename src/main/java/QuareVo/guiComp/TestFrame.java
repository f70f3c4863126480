/*
 * A test window showing a location bar above a text field. The bar starts at the user's home
 * folder and follows whatever file it reports as selected. main picks a look and feel, then builds
 * the frame on the event thread. The constructor runs initComponents before init, because init
 * configures the bar that initComponents creates. listSharedFolders is a separate static helper:
 * it runs the net view command for a computer name, reads the output through a temporary file, and
 * returns the share names it finds.
 */
package QuareVo.guiComp;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class TestFrame extends javax.swing.JFrame
{

    /**
     * Decided once, when the class loads, from the os.name system property; main uses it to choose
     * between the system look and feel and the cross-platform or Nimbus one.
     */
    private static final boolean WINDOWS = System.getProperty("os.name").
            contains("Windows");
    private DBLocationBar dBLocationBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JTextField jTextField1;
    private JPopupMenu popup;

    public TestFrame()
    {
        // Must precede init(): dBLocationBar1 is still null until this call creates it.
        initComponents();
        this.setLocationRelativeTo(this.getRootPane());

        //manual init
        init();
    }

    private void initComponents()
    {

        popup = new JPopupMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        dBLocationBar1 = new DBLocationBar();
        jTextField1 = new JTextField();

        jMenuItem1.setText("jMenuItem1");
        popup.add(jMenuItem1);

        jMenuItem2.setText("jMenuItem2");
        popup.add(jMenuItem2);

        jMenuItem3.setText("jMenuItem3");
        popup.add(jMenuItem3);

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        dBLocationBar1.setRollover(true);

        jTextField1.setText("jTextField1");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The bar stretches horizontally up to Short.MAX_VALUE between container gaps, while the
        // text field keeps its preferred width after a fixed 128-pixel gap.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(layout.createSequentialGroup().
                addContainerGap().
                addComponent(dBLocationBar1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addContainerGap()).
                addGroup(layout.createSequentialGroup().
                addGap(128, 128, 128).
                addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addContainerGap(353, Short.MAX_VALUE)));
        // Vertically the bar is held at 25 pixels, and the text field sits 122 pixels below it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(layout.createSequentialGroup().
                addContainerGap().
                addComponent(dBLocationBar1, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).
                addGap(122, 122, 122).
                addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addContainerGap(215, Short.MAX_VALUE)));

        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // The frame is created and shown on the event dispatch thread, after the look and feel is
        // set, so its components pick up the chosen look.
        java.awt.EventQueue.invokeLater(new Runnable()
        {

            @Override
            public void run()
            {
                try
                {
                    // Off Windows, the cross-platform look is set first and then replaced by
                    // Nimbus if it is installed; the loop stops at the first match, and without
                    // Nimbus the cross-platform look remains.
                    if (!WINDOWS)
                    {
                        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                        UIManager.LookAndFeelInfo[] installedLookAndFeels = UIManager.getInstalledLookAndFeels();

                        for (int i = 0; i < installedLookAndFeels.length; i++)
                        {
                            if ("Nimbus".equals(installedLookAndFeels[i].getName()))
                            {
                                UIManager.setLookAndFeel(installedLookAndFeels[i].getClassName());
                                break;
                            }
                        }
                    }
                    else
                    {
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    }
                }
                catch (Exception ex)
                {
                }
                // Any look-and-feel exception was swallowed above, so the frame still opens with
                // whichever look was last set successfully.
                new TestFrame().setVisible(true);

            }
        });

    }

    private void init()
    {
        dBLocationBar1.setFile(new File(System.getProperty("user.home")));
        // A clicked folder and an accepted typed path both move the bar to the selected file.
        AbstractAction moveBar = new AbstractAction()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                dBLocationBar1.setFile(dBLocationBar1.getSelectedFile());
            }
        };
        // The same action object serves both triggers, so a change to it affects both.
        dBLocationBar1.setFolderButtonAction(moveBar);
        dBLocationBar1.setLocationEditAcceptedAction(moveBar);
    }

    public static String[] listSharedFolders(String compName)
    {
        ArrayList<String> retValue = new ArrayList<String>();
        // The leading empty string means the result always has at least one element, even when the
        // command fails.
        retValue.add("");
        File temp = null;
        try
        {
            temp = File.createTempFile(
                    "N2AU", ".txt");
            // The computer name is passed as a separate argument so it is never interpreted by a shell
            Process process = new ProcessBuilder("net", "view", compName).redirectOutput(temp).start();
            // Waiting for the process to exit before opening the file ensures the reader sees the
            // complete output.
            process.waitFor();
            java.io.BufferedReader bfr = new java.io.BufferedReader(
                    new java.io.FileReader(temp));
            ArrayList<String> lines = new ArrayList<String>();
            String text;
            while ((text = bfr.readLine()) != null)
            {
                lines.add(text);
                System.out.println(text);
            }
            bfr.close();
            ArrayList<String> list = new ArrayList<String>();
            System.out.println("***********************");
            for (int i = 0; i < lines.size(); i++)
            {
                String line = lines.get(i);
                // Every line is split on whitespace into one flat token list, so line boundaries
                // are lost before the search for "Disk".
                StringTokenizer sttk = new StringTokenizer(line);
                while (sttk.hasMoreTokens())
                {
                    String token = sttk.nextToken();
                    System.out.println(token);
                    list.add(token);
                }
            }
            // Each pass takes the token just before a "Disk" as a share name, then removes that
            // "Disk" so the next indexOf finds the following one. For example, the tokens Public
            // Disk Docs Disk yield "", Public, Docs.
            while (list.contains("Disk"))
            {
                int index = list.indexOf("Disk");
                retValue.add(list.get(index - 1));
                list.remove(index);
            }
        }
        catch (IOException e)
        {
            // After an error, the shares collected so far are still returned, along with the
            // leading empty string.
            System.out.println("Error" + e);
        }
        catch (InterruptedException e)
        {
            System.out.println("Error" + e);
        }
        finally
        {
            // The temp file goes whether or not the command ran, e.g. where there is no net command.
            if (temp != null)
            {
                temp.delete();
            }
        }
        return retValue.toArray(new String[0]);
    }

}
