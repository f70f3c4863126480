/*
 * Wraps a JFileChooser in a dialog whose own OK and Cancel buttons replace the chooser's hidden
 * control buttons, and reports the outcome as a boolean. Every constructor builds the components
 * first, then init walks the chooser's component tree to swap default label texts and tool tips
 * for the stored replacements and to keep the file name text field. The show methods set the
 * dialog type and make the dialog visible. The OK handler, also fired by Enter in the name field,
 * checks the selection, asks before overwriting an existing file, and sets returnValue before
 * disposing. Cancel and closing the window set it false.
 */
package QuareVo.guiComp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class DBFileChooser extends DBDialog {
	/**
	 * Default texts shown by the look and feel; initFileChooserGUI compares labels and tool tips
	 * with these exact strings, so a look and feel with other wording keeps its own texts.
	 */
	public static final String DEFAULT_LABEL_TEXT_LOCATION = "Look In:";
	public static final String DEFAULT_LABEL_TEXT_FILENAME = "File Name:";
	public static final String DEFAULT_LABEL_TEXT_FILE_TYPE = "Files of Type:";
	public static final String DEFAULT_BUTTON_TOOL_TIP_UP_ONE_LEVEL = "Up One Level";
	public static final String DEFAULT_BUTTON_TOOL_TIP_DESKTOP = "Desktop";
	public static final String DEFAULT_BUTTON_TOOL_TIP_NEW_FOLDER = "Create New Folder";
	public static final String DEFAULT_BUTTON_TOOL_TIP_LIST = "List";
	public static final String DEFAULT_BUTTON_TOOL_TIP_DETAILS = "Details";
	
	/**
	 * Title and MessageFormat pattern for the overwrite question; {0} receives the path of the
	 * existing file.
	 */
	private String fileExistsDialogTitle = "Датотека постоји";
	private String fileExistsDialogMessage = "<html>Датотека <b>{0}</b> постији.<br/>Желите ли да је препишете?";
	///////////////////////////////////////// labele
	private String locationLabelText = "Локација:";
	private String filenameLabelText = "Име датотеке:";
	private String fileTypeLabelText = "Тип датотеке:";
	private String upOneLevelButtonToolTipText = "Један ниво изнад";
	private String desktopButtonToolTipText = "Радна површина";
	private String newFolderButtonToolTipText = "Креирај нови фолдер";
	private String listButtonToolTipText = "Листа";
	private String detailsButtonToolTipText = "Детаљи";
	private JPanel buttonsPanel;
	private JButton cancelButton;
	private JFileChooser fileChooser;
	private JButton okButton;
	private JTextField inputTextField; // za dohvatanje teksta u filenameTextField u file chooseru
	/**
	 * Outcome read by the show methods after the dialog closes: true only when the OK handler
	 * accepted a file, false after Cancel or closing the window.
	 */
	private boolean returnValue;
	
	/**
	 * Components must exist before init, which searches the chooser for its text field; modal by
	 * default, so the show methods wait until a button disposes the dialog.
	 */
	public DBFileChooser() {
		initComponents();
		setModal(true);
		init();
	}

	public DBFileChooser(boolean modal) {
		initComponents();
		setModal(modal);
		init();
	}

	public DBFileChooser(Frame parent) {
		this(parent, true);
	}
	
	/**
	 * Same build order as the other constructors, with parent and modality passed to DBDialog.
	 */
	public DBFileChooser(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		init();
	}

	private void initComponents() {
		fileChooser = new JFileChooser();
		buttonsPanel = new JPanel();
		cancelButton = new JButton();
		okButton = new JButton();

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				formWindowClosing(evt);
			}
		});
		
		getContentPane().setLayout(new BorderLayout());
		// CUSTOM_DIALOG is only the starting type; the show methods switch to OPEN_DIALOG or
		// SAVE_DIALOG, which the OK handler branches on.
		fileChooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
		// The chooser's own approve and cancel buttons are hidden, so only okButton and
		// cancelButton below end the dialog.
		fileChooser.setControlButtonsAreShown(false);
		getContentPane().add(fileChooser, BorderLayout.CENTER);

		// Preferred size of the button strip; BorderLayout.SOUTH gives it this height of 40 below
		// the chooser.
		buttonsPanel.setPreferredSize(new Dimension(602, 40));
		
		cancelButton.setIcon(new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/cancel16.png")));
		cancelButton.setText("Одустани");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});

		okButton.setIcon(new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/selected.png")));
		okButton.setText("У реду");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});
		
		GroupLayout buttonsPanelLayout = new GroupLayout(buttonsPanel);
		buttonsPanel.setLayout(buttonsPanelLayout);
		// Equal flexible gaps of at least 195 on both sides keep the OK and Cancel pair centred as
		// the panel widens.
		buttonsPanelLayout.setHorizontalGroup(
			buttonsPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, buttonsPanelLayout.createSequentialGroup()
				.addContainerGap(195, Short.MAX_VALUE)
				.add(okButton)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(cancelButton)
				.addContainerGap(195, Short.MAX_VALUE)
			)
		);

		// Both buttons take the width of the wider one; the vertical link below does the same for
		// height.
		buttonsPanelLayout.linkSize(new Component[] {cancelButton, okButton}, GroupLayout.HORIZONTAL);

		buttonsPanelLayout.setVerticalGroup(
			buttonsPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, buttonsPanelLayout.createSequentialGroup()
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(buttonsPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(cancelButton)
					.add(okButton)
				)
				.addContainerGap()
			)
		);
		
		buttonsPanelLayout.linkSize(new Component[] {cancelButton, okButton}, GroupLayout.VERTICAL);
		
		getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
		
		pack();
	}

	/**
	 * Accepts a file and closes the dialog, or leaves it open. With a selected file, an open
	 * dialog accepts at once, and any other type checks for an existing file first. With no
	 * selection, only a save dialog goes on, using the typed name; an open dialog with nothing
	 * selected stays open.
	 */
	private void okButtonActionPerformed(ActionEvent evt) {
		if (fileChooser.getSelectedFile() != null) {
			if (fileChooser.getDialogType() == JFileChooser.OPEN_DIALOG) {
				returnValue = true;
				dispose();
			} else {
				// Reached for any type other than OPEN_DIALOG, normally SAVE_DIALOG, so saving
				// over an existing file needs confirmation.
				File selectedFile = fileChooser.getSelectedFile();
				if (selectedFile.exists()) {
					// The file is accepted only if the question returns true.
					if (overwriteConfirmed(selectedFile)) {
						returnValue = true;
						dispose();
					}
				} else {
					returnValue = true;
					dispose();
				}
			}
		} else if (fileChooser.getDialogType() == JFileChooser.SAVE_DIALOG) {
			// ako je SAVE_DIALOG bez zadate selectedFile, onda uzmi ime datoteke iz textfield-a
			// ovo u suprotnom znaci da je kliknuto Enter, a textfield je prazan, pa nema nista
			String input = inputTextField.getText().trim();
			// An empty or all-blank name does nothing and the dialog stays open.
			if (!input.isEmpty()) {
				File currentDirectory = fileChooser.getCurrentDirectory();
				// In files-only mode, a name that the current DBFileFilter rejects gets the
				// filter's default extension appended in lower case with no separator added; for
				// example, if getDefaultExtension returns ".CSV", typing "report" yields
				// "report.csv".
				if (fileChooser.getFileSelectionMode() == JFileChooser.FILES_ONLY) {
					FileFilter fileFilter = fileChooser.getFileFilter();
					if (fileFilter instanceof DBFileFilter) {
						DBFileFilter dbFileFilter = (DBFileFilter)fileFilter;
						File file = new File(currentDirectory, input);
						if (!dbFileFilter.accept(file))
							input += dbFileFilter.getDefaultExtension().toLowerCase();
					}
				}
				// A typed name of an existing file is confirmed just as a selected one is.
				File selectedFile = new File(currentDirectory, input);
				if (!selectedFile.exists() || overwriteConfirmed(selectedFile)) {
					// Stored as the chooser's selection, so getSelectedFile returns the resolved
					// file after the dialog closes.
					setSelectedFile(selectedFile);
					returnValue = true;
					dispose();
				}
			}
		}
	}

	/**
	 * Asks whether the existing file may be overwritten. MessageFormat puts the path into {0}. A
	 * custom message must double any apostrophe, because a single quote starts a quoted section.
	 */
	private boolean overwriteConfirmed(File file) {
		return Message.showQuestionMessage(this, fileExistsDialogTitle, MessageFormat.format(fileExistsDialogMessage, file.getPath()), JOptionPane.YES_OPTION);
	}

	private void cancelButtonActionPerformed(ActionEvent evt) {
		// false is stored before dispose, so a show method returning afterwards reports that no
		// file was chosen.
		returnValue = false;
		dispose();
	}

	private void formWindowClosing(WindowEvent evt) {
		// Closing the window counts as Cancel; the handler never reads the null event.
		cancelButtonActionPerformed(null);
	}
	
	// Walks the file chooser's components recursively (through its panels), keeps the
	// input text field and replaces the default label texts and button tool tips.
	private void initFileChooserGUI(Component[] components) {
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JPanel) {
				initFileChooserGUI(((JPanel)components[i]).getComponents());
			} else if (components[i] instanceof JTextField) {
				// If several text fields are found, the last one visited is kept.
				inputTextField = (JTextField)components[i];
			} else if (components[i] instanceof JLabel) {
				JLabel label = (JLabel)components[i];
				if (label.getText().equals(DEFAULT_LABEL_TEXT_LOCATION))
					label.setText(locationLabelText);
				else if (label.getText().equals(DEFAULT_LABEL_TEXT_FILENAME))
					label.setText(filenameLabelText);
				else if (label.getText().equals(DEFAULT_LABEL_TEXT_FILE_TYPE))
					label.setText(fileTypeLabelText);
			} else if (components[i] instanceof AbstractButton) {
				AbstractButton button = (AbstractButton)components[i];
				// The constant is the receiver of equals, so a button with no tool tip simply
				// matches nothing.
				if (DEFAULT_BUTTON_TOOL_TIP_UP_ONE_LEVEL.equals(button.getToolTipText()))
					button.setToolTipText(upOneLevelButtonToolTipText);
				else if (DEFAULT_BUTTON_TOOL_TIP_DESKTOP.equals(button.getToolTipText()))
					button.setToolTipText(desktopButtonToolTipText);
				else if (DEFAULT_BUTTON_TOOL_TIP_NEW_FOLDER.equals(button.getToolTipText()))
					button.setToolTipText(newFolderButtonToolTipText);
				else if (DEFAULT_BUTTON_TOOL_TIP_LIST.equals(button.getToolTipText()))
					button.setToolTipText(listButtonToolTipText);
				else if (DEFAULT_BUTTON_TOOL_TIP_DETAILS.equals(button.getToolTipText()))
					button.setToolTipText(detailsButtonToolTipText);
			}
		}
	}
	
	public File getSelectedFile() {
		return fileChooser.getSelectedFile();
	}

	/**
	 * A file set here before showSaveDialog is the selection the OK handler checks for overwrite.
	 */
	public void setSelectedFile(File file) {
		fileChooser.setSelectedFile(file);
	}

	public File[] getSelectedFiles() {
		return fileChooser.getSelectedFiles();
	}

	public void setSelectedFiles(File[] files) {
		fileChooser.setSelectedFiles(files);
	}
	
	public File getCurrentDirectory() {
		return fileChooser.getCurrentDirectory();
	}
	
	public void setCurrentDirectory(File file) {
		fileChooser.setCurrentDirectory(file);
	}
	
	/**
	 * The type is set before showing because the OK handler branches on it; when the dialog is
	 * modal, setVisible returns only after a handler disposes it, so returnValue then holds the
	 * outcome.
	 */
	public boolean showOpenDialog(Component parent) throws HeadlessException {
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		setVisible(true);

		return returnValue;
	}

	/**
	 * Like showOpenDialog, but in save mode, which allows a typed name and asks before
	 * overwriting.
	 */
	public boolean showSaveDialog(Component parent) throws HeadlessException {
		fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		setVisible(true);

		return returnValue;
	}
	
	public boolean showOpenDialog() throws HeadlessException {
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		setVisible(true);

		return returnValue;
	}

	public boolean showSaveDialog() throws HeadlessException {
		fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		setVisible(true);

		return returnValue;
	}

	/**
	 * Sets the title of this dialog window; the wrapped chooser's own title is not touched.
	 */
	public void setDialogTitle(String title) {
		setTitle(title);
	}
	
	/**
	 * The approve and cancel setters act on this dialog's buttons, since the chooser's own buttons
	 * are hidden.
	 */
	public void setApproveButtonToolTipText(String text) {
		okButton.setToolTipText(text);
	}
	
	public void setApproveButtonText(String text) {
		okButton.setText(text);
	}
	
	public void setCancelButtonToolTipText(String text) {
		cancelButton.setToolTipText(text);
	}
	
	public void setCancelButtonText(String text) {
		cancelButton.setText(text);
	}
	
	public boolean isAcceptAllFileFilterUsed() {
		return fileChooser.isAcceptAllFileFilterUsed();
	}
	
	public void setAcceptAllFileFilterUsed(boolean status) {
		fileChooser.setAcceptAllFileFilterUsed(status);
	}
	
	public void setFileSelectionMode(int mode) {
		fileChooser.setFileSelectionMode(mode);
	}
	
	public int getFileSelectionMode() {
		return fileChooser.getFileSelectionMode();
	}
	
	public boolean isFileSelectionEnabled() {
		return fileChooser.isFileSelectionEnabled();
	}
	
	public boolean isDirectorySelectionEnabled() {
		return fileChooser.isDirectorySelectionEnabled();
	}
	
	public boolean isMultiSelectionEnabled() {
		return fileChooser.isMultiSelectionEnabled();
	}
	
	public boolean isFileHidingEnabled() {
		return fileChooser.isFileHidingEnabled();
	}
	
	public void setFileHidingEnabled(boolean status) {
		fileChooser.setFileHidingEnabled(status);
	}
	
	/**
	 * Filters are typed as DBFileFilter so the OK handler can append the default extension of the
	 * current one.
	 */
	public void setFileFilter(DBFileFilter filter) {
		fileChooser.setFileFilter(filter);
	}
	
	/**
	 * The cast assumes the chooser's current filter is a DBFileFilter.
	 */
	public DBFileFilter getFileFilter() {
		return (DBFileFilter)fileChooser.getFileFilter();
	}
	
	public void setMultiSelectionEnabled(boolean status) {
		fileChooser.setMultiSelectionEnabled(status);
	}
	
	public String getFileExistsDialogTitle() {
		return fileExistsDialogTitle;
	}

	public void setFileExistsDialogTitle(String fileExistsDialogTitle) {
		this.fileExistsDialogTitle = fileExistsDialogTitle;
	}

	public String getFileExistsDialogMessage() {
		return fileExistsDialogMessage;
	}

	public void setFileExistsDialogMessage(String fileExistsDialogMessage) {
		// The pattern is formatted anew for each overwrite question, so a change takes effect at
		// the next one.
		this.fileExistsDialogMessage = fileExistsDialogMessage;
	}
	
	public void addChoosableFileFilter(DBFileFilter filter) {
		fileChooser.addChoosableFileFilter(filter);
	}
	
	public boolean removeChoosableFileFilter(DBFileFilter filter) {
		return fileChooser.removeChoosableFileFilter(filter);
	}
	
	private void init() {
		// Makes Enter in the dialog activate okButton.
		rootPane.setDefaultButton(okButton);
		// Must run after initComponents: it fills inputTextField, which the next statement and the
		// save branch of the OK handler use.
		initFileChooserGUI(fileChooser.getComponents());
		// daj reakciju na action u file name field-u
		inputTextField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});
	}

	public String getLocationLabelText() {
		return locationLabelText;
	}

	/**
	 * Only stores the text; labels and tool tips are rewritten once, by init during construction,
	 * so this and the following setters change what the getters return but not the components
	 * already built.
	 */
	public void setLocationLabelText(String locationLabelText) {
		this.locationLabelText = locationLabelText;
	}

	public String getFilenameLabelText() {
		return filenameLabelText;
	}

	public void setFilenameLabelText(String filenameLabelText) {
		this.filenameLabelText = filenameLabelText;
	}

	public String getFileTypeLabelText() {
		return fileTypeLabelText;
	}

	public void setFileTypeLabelText(String fileTypeLabelText) {
		this.fileTypeLabelText = fileTypeLabelText;
	}

	public String getUpOneLevelButtonToolTipText() {
		return upOneLevelButtonToolTipText;
	}

	public void setUpOneLevelButtonToolTipText(String upOneLevelButtonToolTipText) {
		this.upOneLevelButtonToolTipText = upOneLevelButtonToolTipText;
	}

	public String getDesktopButtonToolTipText() {
		return desktopButtonToolTipText;
	}

	public void setDesktopButtonToolTipText(String desktopButtonToolTipText) {
		this.desktopButtonToolTipText = desktopButtonToolTipText;
	}

	public String getNewFolderButtonToolTipText() {
		return newFolderButtonToolTipText;
	}

	public void setNewFolderButtonToolTipText(String newFolderButtonToolTipText) {
		this.newFolderButtonToolTipText = newFolderButtonToolTipText;
	}

	public String getListButtonToolTipText() {
		return listButtonToolTipText;
	}

	public void setListButtonToolTipText(String listButtonToolTipText) {
		this.listButtonToolTipText = listButtonToolTipText;
	}

	public String getDetailsButtonToolTipText() {
		return detailsButtonToolTipText;
	}

	public void setDetailsButtonToolTipText(String detailsButtonToolTipText) {
		this.detailsButtonToolTipText = detailsButtonToolTipText;
	}
}
