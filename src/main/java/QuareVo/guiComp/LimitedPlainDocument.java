package QuareVo.guiComp;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that never grows past its limit: of an insertion only the characters that fit are
 * inserted, turned to upper case when toUppercase is set.
 */
public class LimitedPlainDocument extends PlainDocument {

    private int limit;
    private boolean toUppercase = false;

    public LimitedPlainDocument(int limit) {
        this.limit = limit;
    }

    public LimitedPlainDocument(int limit, boolean toUppercase) {
        this.limit = limit;
        this.toUppercase = toUppercase;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setToUppercase(boolean toUppercase) {
        this.toUppercase = toUppercase;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        int room = limit - getLength();
        if (str == null || room <= 0) {
            return;
        }
        if (str.length() > room) {
            str = str.substring(0, room);
        }
        if (toUppercase) {
            str = str.toUpperCase();
        }
        super.insertString(offset, str, attr);
    }
}
