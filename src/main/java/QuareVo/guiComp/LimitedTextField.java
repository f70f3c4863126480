package QuareVo.guiComp;

import javax.swing.JTextField;

/**
 * Class for creating JTextField allowing to enter text limited to specified
 * length
 */
public class LimitedTextField extends JTextField {

    /**
     * Default used by the constructors that take no limit.
     */
    private int limit = 100;
    private boolean toUppercase = false;

    /**
     * Create new LimitedTextField with default length of 100 characters
     */
    public LimitedTextField() {
        setDocument(new LimitedPlainDocument(limit));
    }

    /**
     * Create new LimitedTextField with specified length and initial text
     *
     * @param limit number of characters allowed
     * @param text text to set as initial value
     */
    public LimitedTextField(int limit, String text) {
        super(text);
        this.limit = limit;
        setDocument(new LimitedPlainDocument(limit));
        // setDocument discarded the text passed to super(text), so it is set again through the new
        // document.
        setText(text);
    }

    public LimitedTextField(int limit) {
        this.limit = limit;
        setDocument(new LimitedPlainDocument(limit));
    }

    public LimitedTextField(boolean toUppercase, String text) {
        super(text);
        this.toUppercase = toUppercase;
        setDocument(new LimitedPlainDocument(limit, toUppercase));
        setText(text);
    }

    public LimitedTextField(boolean toUppercase) {
        this.toUppercase = toUppercase;
        setDocument(new LimitedPlainDocument(limit, toUppercase));
    }

    public LimitedTextField(int limit, boolean toUppercase, String text) {
        super(text);
        this.limit = limit;
        this.toUppercase = toUppercase;
        setDocument(new LimitedPlainDocument(limit, toUppercase));
        setText(text);
    }

    public LimitedTextField(int limit, boolean toUppercase) {
        this.limit = limit;
        this.toUppercase = toUppercase;
        setDocument(new LimitedPlainDocument(limit, toUppercase));
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Set new limit for the number of characters in text field.
     *
     * @param limit number of characters allowed to enter in text field
     */
    public void setLimit(int limit) {
        this.limit = limit;
        ((LimitedPlainDocument) getDocument()).setLimit(limit);
    }

    public boolean isToUppercase() {
        return toUppercase;
    }

    public void setToUppercase(boolean toUppercase) {
        this.toUppercase = toUppercase;
        ((LimitedPlainDocument) getDocument()).setToUppercase(toUppercase);
    }
}
