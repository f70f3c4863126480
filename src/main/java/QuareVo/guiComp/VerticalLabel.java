package QuareVo.guiComp;

import javax.swing.JLabel;

/**
 * Вертикален лабел.
 * 
 */
public class VerticalLabel extends JLabel
{

    /**
     * Whether the label is rotated clockwise.
     */
    private boolean clockwise = false;
    /**
     * Text of label.
     */
    private String labelText = this.getText();

    /**
     * Creates an empty VerticalLabel.
     */
    public VerticalLabel()
    {
        super();
        // The rotation lives in the UI delegate, so each constructor installs one built with the
        // current clockwise flag.
        this.setUI(new VerticalLabelUI(clockwise));
    }

    /**
     * Creates VerticalLabel with specified text.
     * @param text specified text.
     */
    public VerticalLabel(String text)
    {
        super(text);
        labelText = text;
        this.setUI(new VerticalLabelUI(clockwise));
    }

    /**
     * Returns whether the label is rotated clockwise.
     * @return true if the label is rotated clockwise
     */
    public boolean isClockwise()
    {
        return clockwise;
    }

    /**
     * Sets whether the label is rotated clockwise and updates its UI.
     *
     * @param clockwise true to rotate clockwise
     */
    public void setClockwise(boolean clockwise)
    {

        this.clockwise = clockwise;
        // Installing a new UI delegate is what makes a changed direction take effect.
        setUI(new VerticalLabelUI(clockwise));
    }

    /**
     * Returns text of label.
     * @return text.
     */
    public String getLabelText()
    {
        return labelText;
    }

    /**
     * Set text of label.
     * @param labelText text of label.
     */
    public void setLabelText(String labelText)
    {
        this.labelText = labelText;
        // This keeps labelText and the JLabel text in step. Calling setText directly leaves
        // labelText unchanged.
        this.setText(labelText);
    }
}
