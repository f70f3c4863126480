/*
 * Shows modal information, warning, error, question, confirm, yes/no/cancel and text-input dialogs
 * through one shared JOptionPane and a fixed set of reused buttons and one text field. Each public
 * method first resets or sets button labels and icons, then loads the message, message type,
 * button list, initial button and icon onto the shared pane, and calls showDialog, which blocks
 * until the dialog closes. A button press, or Enter in the text field, stores an option constant
 * as the pane's value, and the caller turns that value into a boolean, an int or a string. Because
 * every object here is static and only overwritten, never cleared, each call must set every
 * property it relies on, and two dialogs must not be open at once.
 */
package QuareVo.guiComp;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class Message {

	/**
	 * Single pane shared by every method; its value property is the only channel by which a button
	 * press reaches the calling method.
	 */
	private static final JOptionPane pane			= new JOptionPane();
	/**
	 * Default button icons loaded from the classpath when the class initialises; setIcons and the
	 * null fallbacks restore these after a call has swapped in custom ones.
	 */
	private static final Icon okIcon 				= new ImageIcon(Message.class.getResource("/QuareVo/guiComp/icons/selected.png"));
	private static final Icon cancelIcon 			= new ImageIcon(Message.class.getResource("/QuareVo/guiComp/icons/cancel16.png"));
	private static final Icon noIcon 				= new ImageIcon(Message.class.getResource("/QuareVo/guiComp/icons/no16.png"));	
	/**
	 * Buttons are reused by every dialog, so their text and icon change from call to call, while
	 * the option constant each one reports is fixed here. The ok button reports OK_OPTION, which
	 * JOptionPane defines as 0, the same as YES_OPTION, so it can serve as either OK or Yes.
	 */
	private static       DBButton ok 				= new DBButton("У реду", okIcon, JOptionPane.OK_OPTION);
	private static       DBButton cancel			= new DBButton("Одустани", cancelIcon, JOptionPane.CANCEL_OPTION);
	private static       DBButton no				= new DBButton("Не", noIcon, JOptionPane.NO_OPTION);
	/**
	 * Text field placed below the message in the input dialogs; its text survives between calls
	 * until an input dialog resets it.
	 */
	private static final DBTextField txtField		= new DBTextField();
	/**
	 * Default labels used whenever a caller passes null for a button text.
	 */
	private static final String okS					= "У реду";
	private static final String cancelS				= "Одустани";
	private static final String yesS				= "Да";
	private static final String noS					= "Не";
	
	static {
		// Pressing Enter in the text field stores OK_OPTION, which closes the dialog exactly as
		// clicking the ok button would, so typed input is accepted without reaching for the mouse.
		txtField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				pane.setValue(JOptionPane.OK_OPTION);
			}			
		});
	}
	
	/**
	 * Button that, instead of leaving the button object as the pane's value, stores its own
	 * Integer option constant; that is why every caller casts getValue() to Integer. The width is
	 * set to 105 pixels at the button's current height.
	 */
	private static class DBButton extends JButton {
		public DBButton(String text, Icon icon, int option) {
			super(text, icon);
			setSize(105, getHeight());
			addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					pane.setValue(option);
				}				
			});
		}
	}

	/**
	 * Shows a one-button message. Label and icon are reset first because an earlier call may have
	 * left custom ones on the shared ok button. Since setOptions supplies the buttons, the option
	 * type does not choose them; a null icon lets the pane show its own icon for the message type.
	 */
	public static void showInformationMessage(Component parent, String title, String message) {	
		ok.setText(okS);
		ok.setIcon(okIcon);
				
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.INFORMATION_MESSAGE);		
		pane.setOptions(new Object[] {ok});
		pane.setInitialValue(ok);
		pane.setIcon(null);
		showDialog(parent, title);
	}
	/**
	 * Same dialog with a caller icon and button label; a null buttonText falls back to the default
	 * label and a null icon to the pane's own information icon. Only the ok button is touched
	 * because it is the only one shown.
	 */
	public static void showInformationMessage(Component parent, String title, String message, Icon icon, String buttonText) {	
		ok.setIcon(okIcon);
		if (buttonText != null)
			ok.setText(buttonText);
		else
			ok.setText(okS);
				
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.INFORMATION_MESSAGE);		
		pane.setOptions(new Object[] {ok});
		pane.setInitialValue(ok);
		pane.setIcon(icon);
		showDialog(parent, title);
	}
	
	/**
	 * Warning counterpart of showInformationMessage; only the message type, and so the default
	 * icon, differs.
	 */
	public static void showWarningMessage(Component parent, String title, String message) {		
		ok.setText(okS);
		ok.setIcon(okIcon);
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.WARNING_MESSAGE);
		pane.setOptions(new Object[] {ok});
		pane.setInitialValue(ok);
		pane.setIcon(null);
		showDialog(parent, title);
	}
	/**
	 * Warning dialog with a caller icon and label, using the same null fallbacks as the
	 * information overload.
	 */
	public static void showWarningMessage(Component parent, String title, String message, Icon icon, String buttonText) {		
		ok.setIcon(okIcon);
		if (buttonText != null)
			ok.setText(buttonText);
		else
			ok.setText(okS);
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.WARNING_MESSAGE);
		pane.setOptions(new Object[] {ok});
		pane.setInitialValue(ok);
		pane.setIcon(icon);
		showDialog(parent, title);
	}	
	
	/**
	 * Error counterpart of showInformationMessage, with the error message type deciding the
	 * default icon.
	 */
	public static void showErrorMessage(Component parent, String title, String message) {		
		ok.setText(okS);
		ok.setIcon(okIcon);
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.ERROR_MESSAGE);
		pane.setOptions(new Object[] {ok});
		pane.setInitialValue(ok);
		pane.setIcon(null);
		showDialog(parent, title);
	}	
	/**
	 * Error dialog with a caller icon and label; null arguments fall back as in the other
	 * one-button overloads.
	 */
	public static void showErrorMessage(Component parent, String title, String message, Icon icon, String buttonText) {		
		ok.setIcon(okIcon);
		if (buttonText != null)
			ok.setText(buttonText);
		else
			ok.setText(okS);
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.ERROR_MESSAGE);
		pane.setOptions(new Object[] {ok});
		pane.setInitialValue(ok);
		pane.setIcon(icon);
		showDialog(parent, title);
	}	
	
	/**
	 * Asks a yes/no question using ok as Yes and cancel as No. Any defaultButton other than
	 * YES_OPTION gives No the initial focus; for example NO_OPTION (1) or -1 both select cancel.
	 */
	public static boolean showQuestionMessage(Component parent, String title, String message, int defaultButton) {		
		setIcons();
		ok.setText(yesS);
		cancel.setText(noS);
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		if (defaultButton == JOptionPane.YES_OPTION)
			pane.setInitialValue(ok);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(null);
		
		showDialog(parent, title);
		// The No button reports CANCEL_OPTION (2), not NO_OPTION, so the result is true only when
		// the value equals YES_OPTION (0), which the ok button's OK_OPTION matches; a null value
		// also gives false.
		if (pane.getValue() == null)
			return false;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.YES_OPTION)
			return true;
		else
			return false;
	}
	/**
	 * Same question with a caller icon and labels; each null label falls back to the default Yes
	 * or No text while the icons are reset to the defaults.
	 */
	public static boolean showQuestionMessage(Component parent, String title, String message, int defaultButton, 
			Icon icon, String yesButtonText, String noButtonText) {		
		setIcons();
		
		if (yesButtonText != null)
			ok.setText(yesButtonText);
		else
			ok.setText(yesS);
		if (noButtonText != null)
			cancel.setText(noButtonText);
		else
			cancel.setText(noS);
		
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		if (defaultButton == JOptionPane.YES_OPTION)
			pane.setInitialValue(ok);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return false;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.YES_OPTION)
			return true;
		else
			return false;
	}	
	
	/**
	 * Fully customised question. It skips setIcons and sets each shown button's icon itself, using
	 * the default icon wherever null is passed; the no button is not shown, so its icon is left as
	 * it was.
	 */
	public static boolean showQuestionMessage(Component parent, String title, String message, int defaultButton, 
								Icon icon, String yesButtonText, String noButtonText, Icon yesButtonIcon, Icon noButtonIcon) {					
		
		if (yesButtonText != null)
			ok.setText(yesButtonText);
		else
			ok.setText(yesS);
		if (noButtonText != null)
			cancel.setText(noButtonText);
		else
			cancel.setText(noS);
		if (yesButtonIcon != null)
			ok.setIcon(yesButtonIcon);
		else
			ok.setIcon(okIcon);
		if (noButtonIcon != null)
			cancel.setIcon(noButtonIcon);
		else
			cancel.setIcon(cancelIcon);
		
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		if (defaultButton == JOptionPane.YES_OPTION)
			pane.setInitialValue(ok);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return false;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.YES_OPTION)
			return true;
		else
			return false;
	}
	
	/**
	 * Asks for OK or Cancel. defaultButton is compared with OK_OPTION; since that is 0, passing
	 * YES_OPTION also selects ok, and any other value selects cancel.
	 */
	public static boolean showConfirmMessage(Component parent, String title, String message, int defaultButton) {
		setIcons();
		ok.setText(okS);
		cancel.setText(cancelS);
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.OK_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		if (defaultButton == JOptionPane.OK_OPTION)
			pane.setInitialValue(ok);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(null);
		
		showDialog(parent, title);
		// True only when the ok button was pressed; cancel's value 2 and a null value both give
		// false.
		if (pane.getValue() == null)
			return false;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.OK_OPTION)
			return true;
		else
			return false;
	}
	/**
	 * Confirm dialog with a caller icon and labels; null labels fall back to the default OK and
	 * Cancel texts and the button icons are reset to the defaults.
	 */
	public static boolean showConfirmMessage(Component parent, String title, String message, int defaultButton, 
			Icon icon, String okButtonText, String cancelButtonText) {		
		setIcons();
		
		if (okButtonText != null)
			ok.setText(okButtonText);
		else
			ok.setText(okS);
		if (cancelButtonText != null)
			cancel.setText(cancelButtonText);
		else
			cancel.setText(cancelS);
		
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.OK_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		if (defaultButton == JOptionPane.OK_OPTION)
			pane.setInitialValue(ok);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return false;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.OK_OPTION)
			return true;
		else
			return false;
	}	
	
	/**
	 * Fully customised confirm dialog; like the matching question overload, it sets only the two
	 * shown buttons' icons, replacing nulls with the defaults.
	 */
	public static boolean showConfirmMessage(Component parent, String title, String message, int defaultButton, 
								Icon icon, String okButtonText, String cancelButtonText, Icon okButtonIcon, Icon cancelButtonIcon) {				
		
		if (okButtonText != null)
			ok.setText(okButtonText);
		else
			ok.setText(okS);
		if (cancelButtonText != null)
			cancel.setText(cancelButtonText);
		else
			cancel.setText(cancelS);
		if (okButtonIcon != null)
			ok.setIcon(okButtonIcon);
		else
			ok.setIcon(okIcon);
		if (cancelButtonIcon != null)
			cancel.setIcon(cancelButtonIcon);
		else
			cancel.setIcon(cancelIcon);
		
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.OK_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		if (defaultButton == JOptionPane.OK_OPTION)
			pane.setInitialValue(ok);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return false;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.OK_OPTION)
			return true;
		else
			return false;
	}		
	
	/**
	 * Three-way question. The options array order places Yes, No and Cancel left to right; ok, no
	 * and cancel report 0, 1 and 2.
	 */
	public static int showYesNoCancelMessage(Component parent, String title, String message, int defaultButton) {
		setIcons();
		ok.setText(yesS);
		cancel.setText(cancelS);
		no.setText(noS);
		
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, no, cancel});
		// YES_OPTION and NO_OPTION select their buttons; every other value, including
		// CANCEL_OPTION or -1, gives Cancel the focus.
		if (defaultButton == JOptionPane.YES_OPTION)
			pane.setInitialValue(ok);
		else if (defaultButton == JOptionPane.NO_OPTION)
			pane.setInitialValue(no);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(null);
		
		showDialog(parent, title);
		// Maps the value to 0 for Yes, 1 for No and -1 for both Cancel and a null value, so
		// callers cannot tell Cancel from a dialog closed without a choice. Example: pressing No
		// stores NO_OPTION (1) and the method returns 1.
		if (pane.getValue() == null)
			return -1;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.YES_OPTION)
			return 0;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.NO_OPTION)
			return 1;
		else
			return -1;
	}
	/**
	 * Three-way question with a caller icon and labels; each null label falls back to its default
	 * and the icons are reset to the defaults.
	 */
	public static int showYesNoCancelMessage(Component parent, String title, String message, int defaultButton, 
								Icon icon, String yesButtonText, String noButtonText, String cancelButtonText) {
		setIcons();
		if (yesButtonText != null)
			ok.setText(yesButtonText);
		else
			ok.setText(yesS);
		if (noButtonText != null)
			no.setText(noButtonText);
		else
			no.setText(noS);
		if (cancelButtonText != null)
			cancel.setText(cancelButtonText);
		else
			cancel.setText(cancelS);
		
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, no, cancel});
		if (defaultButton == JOptionPane.YES_OPTION)
			pane.setInitialValue(ok);
		else if (defaultButton == JOptionPane.NO_OPTION)
			pane.setInitialValue(no);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return -1;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.YES_OPTION)
			return 0;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.NO_OPTION)
			return 1;
		else
			return -1;
	}
	/**
	 * Fully customised three-way question; every button's icon is set explicitly, so no setIcons
	 * call is needed, and each null icon falls back to its default.
	 */
	public static int showYesNoCancelMessage(Component parent, String title, String message, int defaultButton, 
							Icon icon, String yesButtonText, String noButtonText, String cancelButtonText, 
							Icon yesButtonIcon, Icon noButtonIcon, Icon cancelButtonIcon) {
		if (yesButtonText != null)
			ok.setText(yesButtonText);
		else
			ok.setText(yesS);
		if (noButtonText != null)
			no.setText(noButtonText);
		else
			no.setText(noS);
		if (cancelButtonText != null)
			cancel.setText(cancelButtonText);
		else
			cancel.setText(cancelS);
		if (yesButtonIcon != null)
			ok.setIcon(yesButtonIcon);
		else
			ok.setIcon(okIcon);
		if (noButtonIcon != null)
			no.setIcon(noButtonIcon);
		else
			no.setIcon(noIcon);
		if (cancelButtonIcon != null)
			cancel.setIcon(cancelButtonIcon);
		else
			cancel.setIcon(cancelIcon);
		
		pane.setMessage(message);
		pane.setOptionType(JOptionPane.YES_NO_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, no, cancel});
		if (defaultButton == JOptionPane.YES_OPTION)
			pane.setInitialValue(ok);
		else if (defaultButton == JOptionPane.NO_OPTION)
			pane.setInitialValue(no);
		else
			pane.setInitialValue(cancel);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return -1;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.YES_OPTION)
			return 0;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.NO_OPTION)
			return 1;
		else
			return -1;
	}	
	
	
	/**
	 * Asks for a line of text. Passing an array as the message makes the pane stack the prompt
	 * string above the text field. Clearing the field on a null initialValue keeps text typed in
	 * an earlier dialog from reappearing.
	 */
	public static String showInputDialog(Component parent, String title, String message, String initialValue) {
		setIcons();
		ok.setText(okS);
		cancel.setText(cancelS);
		if (initialValue != null)
			txtField.setText(initialValue);
		else
			txtField.setText("");
		pane.setMessage(new Object[] {message, txtField});
		pane.setOptionType(JOptionPane.OK_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		// No icon of its own and no initial button, so the pane's question icon shows and the
		// text field takes the focus.
		pane.setInitialValue(null);
		pane.setIcon(null);
		
		showDialog(parent, title);
		// Returns the field's text only on OK, whether clicked or triggered by Enter; Cancel or a
		// null value returns null, so an empty string means OK with an empty field.
		if (pane.getValue() == null)
			return null;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.OK_OPTION)
			return txtField.getText();
		
		return null;
	}
	/**
	 * Input dialog with a caller icon and button labels; a null okButtonText falls back to the
	 * yesS label, and the button icons are reset to the defaults.
	 */
	public static String showInputDialog(Component parent, String title, String message, String initialValue, 
											Icon icon, String okButtonText, String cancelButtonText) {
		setIcons();
		if (okButtonText != null)
			ok.setText(okButtonText);
		else
			ok.setText(yesS);
		if (cancelButtonText != null)
			cancel.setText(cancelButtonText);
		else
			cancel.setText(cancelS);
		if (initialValue != null)
			txtField.setText(initialValue);
		else
			txtField.setText("");
		
		pane.setMessage(new Object[] {message, txtField});
		pane.setOptionType(JOptionPane.OK_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		pane.setInitialValue(null);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return null;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.OK_OPTION)
			return txtField.getText();
		
		return null;		
	}	
	/**
	 * Fully customised input dialog; both shown buttons get caller icons or the defaults, and the
	 * text field is reset exactly as in the simpler overloads.
	 */
	public static String showInputDialog(Component parent, String title, String message, String initialValue, 
							Icon icon, String okButtonText, String cancelButtonText, Icon okButtonIcon, Icon cancelButtonIcon) {				
		
		if (okButtonText != null)
			ok.setText(okButtonText);
		else
			ok.setText(yesS);
		if (cancelButtonText != null)
			cancel.setText(cancelButtonText);
		else
			cancel.setText(cancelS);
		if (okButtonIcon != null)
			ok.setIcon(okButtonIcon);
		else
			ok.setIcon(okIcon);
		if (cancelButtonIcon != null)
			cancel.setIcon(cancelButtonIcon);
		else
			cancel.setIcon(cancelIcon);
		
		if (initialValue != null)
			txtField.setText(initialValue);
		else
			txtField.setText("");
		
		pane.setMessage(new Object[] {message, txtField});
		pane.setOptionType(JOptionPane.OK_CANCEL_OPTION);
		pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		pane.setOptions(new Object[] {ok, cancel});
		pane.setInitialValue(null);
		pane.setIcon(icon);
		
		showDialog(parent, title);
		if (pane.getValue() == null)
			return null;
		else if (((Integer)pane.getValue()).intValue() == JOptionPane.OK_OPTION)
			return txtField.getText();
		
		return null;		
	}	
	
	/**
	 * Shows the shared pane in a new modal dialog and disposes of the dialog once it closes, which
	 * also takes the dialog's listener off the pane.
	 */
	private static void showDialog(Component parent, String title) {
		JDialog dialog = pane.createDialog(parent, title);
		// Being modal, setVisible blocks here until a button or Enter sets the pane's value and
		// the dialog hides, which is why callers may read getValue() right after showDialog
		// returns.
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * Restores all three default button icons, undoing icons set by an earlier fully customised
	 * call; the one-button methods reset only the ok icon instead.
	 */
	private static void setIcons() {
		ok.setIcon(okIcon);
		cancel.setIcon(cancelIcon);
		no.setIcon(noIcon);
	}	

}
