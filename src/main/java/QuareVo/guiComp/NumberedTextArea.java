package QuareVo.guiComp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PrinterException;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Текст-бокс со номирани редови.
 * 
 */
public class NumberedTextArea extends JScrollPane
{

    /**
     * Текст-бокс во кој се пишува текстот.
     */
    private JTextArea textArea = new JTextArea();
    /**
     * Текст-бокс во кој се пишуваат броевите на редовите.
     */
    private final JTextPane lines = new JTextPane();
    /**
     * Системски clip-board.
     */
    private final Clipboard clipBoard = this.getToolkit().getSystemClipboard();
    /**
     * Стандардно контекстно мени.
     */
    private JPopupMenu defaultPopup;
    /**
     * Контекстно мени.
     */
    private JPopupMenu popupMenu;
    /**
     * Одредува дали се користи стандардно или сопствено контекстно мени.
     */
    private boolean showDefaultPopup = true;
    /**
     * Одредува дали ќе се прикаже контекстното мени.
     */
    private boolean showPopup = true;
    /**
     * Позадина.
     */
    private Color background = Color.WHITE;
    /**
     * Бојата на фонтот.
     */
    private Color foreground = Color.BLACK;
    /**
     * Одредува дали ќе се прикажуваат броевите на редовите.
     */
    private boolean showNumbers = true;
    /**
     * Одредува дали ќе се броат редовите.
     */
    private boolean countLines = true;
    /**
     * Го чува бројот на редови.
     */
    private int numOfLines = 0;

    /**
     * Креира нов NumberedTextArea.
     */
    public NumberedTextArea()
    {
        // The constructor installs a read-only gutter (lines) as the row header and the editable
        // textArea as the viewport. The public text methods below all delegate to textArea.
        this.setPreferredSize(new Dimension(150, 100));

        //Параметри на текст-боксот со броевите на редовите
        lines.setBackground(Color.LIGHT_GRAY);
        lines.setEditable(false);
        // Disabling the gutter stops it from taking focus or showing a caret. The disabled text
        // colour set next keeps its numbers black rather than greyed out.
        lines.setEnabled(false);
        lines.setDisabledTextColor(Color.BLACK);
        // getFont is final, so this call during construction cannot reach a subclass override.
        lines.setFont(this.getFont());
        //Бројките им ги порамни на десно
        StyledDocument doc = lines.getStyledDocument();
        SimpleAttributeSet right = new SimpleAttributeSet();

        StyleConstants.setAlignment(right, StyleConstants.ALIGN_RIGHT);
        // The document is still empty here, so the range 0..0 covers its single paragraph.
        doc.setParagraphAttributes(0, doc.getLength(), right, false);

        // The gutter starts at "1" because an empty document still has one line. numOfLines stays
        // 0, so the first counted edit rebuilds the gutter.
        lines.setText("1");
        this.setRowHeaderView(lines);

        textArea.setFont(this.getFont());
        textArea.setTabSize(4);
        this.setViewportView(textArea);

        //Слуша за промени во текстот за да ги ажурира броевите на редовите
        textArea.getDocument().addDocumentListener(new DocumentListener()
        {

            // Every document change, attribute-only changes included, goes through the same
            // recount.
            @Override
            public void changedUpdate(DocumentEvent de)
            {
                countLines();
            }

            @Override
            public void insertUpdate(DocumentEvent de)
            {
                countLines();
            }

            @Override
            public void removeUpdate(DocumentEvent de)
            {
                countLines();
            }

            private void countLines()
            {
                // Counting is skipped while the gutter is hidden or countLines is off.
                // setCountLines rebuilds the numbers when counting is turned back on.
                if (lines.isVisible() && countLines)
                {
                    int l = textArea.getLineCount();
                    // numOfLines caches the last count. Edits that keep the line count, such as
                    // typing within a line, do not rebuild the gutter text.
                    if (l != numOfLines)
                    {
                        numOfLines = l;
                        // The gutter is rebuilt on the event thread, in the order of the edits,
                        // from the document as it is then.
                        SwingUtilities.invokeLater(new Runnable()
                        {

                            @Override
                            public void run()
                            {
                                lines.setText(getText());
                            }

                            public String getText()
                            {
                                // The offset past the last character always falls in the last
                                // line element.
                                int length = textArea.getDocument().getLength();
                                Element root = textArea.getDocument().getDefaultRootElement();
                                String text = "1\n";
                                // This emits one number per line element. Example: "a\nb\nc" has
                                // length 5 and getElementIndex(5) is 2, so i runs 2..3 and the
                                // text is "1\n2\n3\n".
                                for (int i = 2; i < root.getElementIndex(length) + 2; i++)
                                {
                                    text += i;
                                    text += "\n";
                                }
                                return text;
                            }
                        });
                    }
                }
            }
        });

        //Default popup
        {
            // The order of the add calls fixes the indices the mouse handler uses: 0 cut, 1 copy,
            // 2 paste, 3 select all. Inserting or reordering items breaks that mapping.
            defaultPopup = new JPopupMenu();
            //cut
            JMenuItem item = new JMenuItem("Исеци", new ImageIcon(this.getClass().getResource("/QuareVo/guiComp/icons/cut-icon.png")));
            item.setAccelerator(
                    KeyStroke.getKeyStroke(
                    KeyEvent.VK_X, ActionEvent.CTRL_MASK));
            item.addActionListener(new ActionListener()
            {

                @Override
                public void actionPerformed(ActionEvent e)
                {
                    textArea.cut();
                }
            });
            defaultPopup.add(item);
            //copy
            item = new JMenuItem("Копирај", new ImageIcon(this.getClass().getResource("/QuareVo/guiComp/icons/copy-icon.png")));
            item.setAccelerator(
                    KeyStroke.getKeyStroke(
                    KeyEvent.VK_C, ActionEvent.CTRL_MASK));
            item.addActionListener(new ActionListener()
            {

                @Override
                public void actionPerformed(ActionEvent e)
                {
                    textArea.copy();
                }
            });
            defaultPopup.add(item);
            //paste
            item = new JMenuItem("Налепи", new ImageIcon(this.getClass().getResource("/QuareVo/guiComp/icons/paste-icon.png")));
            item.setAccelerator(
                    KeyStroke.getKeyStroke(
                    KeyEvent.VK_V, ActionEvent.CTRL_MASK));
            item.addActionListener(new ActionListener()
            {

                @Override
                public void actionPerformed(ActionEvent e)
                {
                    textArea.paste();
                }
            });
            defaultPopup.add(item);
            //select all
            item = new JMenuItem("Означи све");
            item.setAccelerator(
                    KeyStroke.getKeyStroke(
                    KeyEvent.VK_A, ActionEvent.CTRL_MASK));
            item.addActionListener(new ActionListener()
            {

                @Override
                public void actionPerformed(ActionEvent e)
                {
                    textArea.selectAll();
                }
            });
            defaultPopup.add(item);
            //Намести го стандардното поп мени
            textArea.addMouseListener(new MouseAdapter()
            {

                @Override
                public void mouseClicked(MouseEvent evn)
                {
                    // Only the right button opens a menu, and only on a full click.
                    if (evn.getButton() == MouseEvent.BUTTON3)
                    {
                        // showDefaultPopup chooses between the built-in menu and popupMenu.
                        // showPopup and the enabled state gate only the built-in one.
                        if (showDefaultPopup)
                        {
                            if (showPopup && textArea.isEnabled())
                            {
                                // With no text, cut, copy and select all are disabled. Paste is
                                // decided separately below.
                                if (textArea.getText().equals(""))
                                {
                                    //cut
                                    defaultPopup.getComponent(0).setEnabled(false);
                                    //copy
                                    defaultPopup.getComponent(1).setEnabled(false);
                                    //select all
                                    defaultPopup.getComponent(3).setEnabled(false);
                                }
                                else
                                {
                                    // getSelectedText returns null when nothing is selected, so
                                    // cut and copy need a selection.
                                    if (textArea.getSelectedText() == null)
                                    {
                                        //cut
                                        defaultPopup.getComponent(0).setEnabled(false);
                                        //copy
                                        defaultPopup.getComponent(1).setEnabled(false);
                                    }
                                    else
                                    {
                                        //cut
                                        defaultPopup.getComponent(0).setEnabled(true);
                                        //copy
                                        defaultPopup.getComponent(1).setEnabled(true);
                                    }
                                    //select all
                                    defaultPopup.getComponent(3).setEnabled(true);
                                }
                                // Editability is checked after the selection rules, so on a
                                // read-only area it overrides the cut state set above. Copy and
                                // select all stay as set.
                                if (textArea.isEditable())
                                {
                                    // Paste is offered only while the system clipboard holds plain
                                    // text.
                                    if (clipBoard.isDataFlavorAvailable(DataFlavor.stringFlavor))
                                    {
                                        //paste
                                        defaultPopup.getComponent(2).setEnabled(true);
                                    }
                                    else
                                    {
                                        //paste
                                        defaultPopup.getComponent(2).setEnabled(false);
                                    }
                                }
                                else
                                {
                                    //cut
                                    defaultPopup.getComponent(0).setEnabled(false);
                                    //paste
                                    defaultPopup.getComponent(2).setEnabled(false);
                                }
                                defaultPopup.show(textArea, evn.getX(), evn.getY());
                            }

                        }
                        else
                        {
                            // With the built-in menu off and no custom menu set, a right click
                            // shows nothing.
                            if (popupMenu != null)
                            {
                                popupMenu.show(textArea, evn.getX(), evn.getY());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Враќа true ако ће се прикаже контекстното мени.
     *
     * @return true ако ће се прикаже контекстното мени; в.п. false.
     */
    public boolean isShowPopup()
    {
        return showPopup;
    }

    /**
     * Наместува дали да ќе се прикаже контекстното мени.
     *
     * @param showPopup true ако контекстното мени треба да се прикаже; inače
     * false.
     */
    public void setShowPopup(boolean showPopup)
    {
        this.showPopup = showPopup;
    }

    /**
     * Наместува текст.
     *
     * @param text текст кој ще биде поставен во NumberedTextArea.
     *
     * @see javax.swing.JTextArea#setText
     */
    public void setText(String text)
    {
        textArea.setText(text);
    }

    /**
     * Го враќа текстот кој го содржи NumberedTextArea.
     *
     * @return текстот кој NumberedTextArea го содржи.
     *
     * @see javax.swing.JTextArea#getText
     */
    public String getText()
    {
        return textArea.getText();
    }

    /**
     * Го дополнува постоечкиот текст во NumberedTextArea со тоа дел од текст.
     *
     * @param text дел од текст кој се додава.
     *
     * @see javax.swing.JTextArea#append
     */
    public void appendText(String text)
    {
        textArea.append(text);
    }

    /**
     * Додава листенер за мис во NumberedTextArea.
     *
     * @param mouseListener - MouseListener.
     *
     * @see java.awt.Component#addMouseListener
     */
    @Override
    public void addMouseListener(MouseListener mouseListener)
    {
        // Listeners added through this method are attached to textArea, not to the scroll pane, so
        // event coordinates are relative to textArea.
        textArea.addMouseListener(mouseListener);
    }

    /**
     * Додава листенер за тастатура во NumberedTextArea.
     *
     * @param keyListener - KeyListener.
     *
     * @see java.awt.Component#addKeyListener
     */
    @Override
    public void addKeyListener(KeyListener keyListener)
    {
        textArea.addKeyListener(keyListener);
    }

    /**
     * Додава листенер за фокус во NumberedTextArea.
     *
     * @param focusListener - FocusListener.
     *
     * @see java.awt.Component#addFocusListener
     */
    @Override
    public void addFocusListener(FocusListener focusListener)
    {
        textArea.addFocusListener(focusListener);
    }

    /**
     * Додава листенер за документот што се уредува од страна на ова
     * NumberedTextArea.
     *
     * @param documentListener - DocumentListener.
     *
     */
    public void addDocumentListener(DocumentListener documentListener)
    {
        textArea.getDocument().addDocumentListener(documentListener);
    }

    /**
     * Додава листенер за крет во NumberedTextArea.
     *
     * @param caretListener - CaretListener.
     *
     * @see javax.swing.JTextArea#addCaretListener
     */
    public void addCaretListener(CaretListener caretListener)
    {
        textArea.addCaretListener(caretListener);
    }

    /**
     * Ги детектира уредувањата во NumberedTextArea.
     *
     * @param undoableEditListener - UndoableEditListener.
     *
     * @see javax.swing.text.Document#addUndoableEditListener
     */
    public void addUndoableEditListener(UndoableEditListener undoableEditListener)
    {
        textArea.getDocument().addUndoableEditListener(undoableEditListener);
    }

    /**
     * Го враќа моделот на NumberedTextArea.
     *
     * @return моделот на NumberedTextArea.
     *
     * @see javax.swing.JTextArea#getDocument
     */
    public Document getDocument()
    {
        return textArea.getDocument();
    }

    /**
     * Го враќа фонтот на компонентата.
     *
     * @return фонт на компонентата.
     */
    @Override
    public final Font getFont()
    {
        // This is final because the constructor calls it, and a subclass override would run before
        // that subclass's own fields exist.
        return super.getFont();
    }

    /**
     * Го поставува фонтот на јава контејнерот и фонтите на текст-боксите
     * поставени на него.
     *
     * @param font фонтот кој ќе биде поставен.
     *
     * @see javax.swing.JScrollPane#setFont
     */
    @Override
    public void setFont(Font font)
    {
        super.setFont(font);
        // The JScrollPane constructor can call this override before the field initializers run,
        // while textArea is still null.
        if (textArea != null)
        {
            textArea.setFont(font);
            lines.setFont(font);
        }
    }

    /**
     * Тековната содржина на clip board ја прави содржина на текст-боксот.
     * Ефектот е исто како и клик на команда налепи од приклучно менито на
     * клипборд. Доколку NumberedTextArea е disabled или не е editable не се
     * прави ништо.
     *
     * @see javax.swing.JTextArea#paste
     */
    public void paste()
    {
        textArea.paste();
    }

    /**
     * Програмски ја пренесува содржината на селектираниот дел од
     * NumberedTextArea во clip board и ја отстранува од текстот. Доколку нема
     * селекција не се прави ништо.
     *
     * @see javax.swing.JTextArea#cut
     */
    public void cut()
    {
        textArea.cut();
    }

    /**
     * Програмски ја пренесува содржината на селектираниот дел од
     * NumberedTextArea во clip board. Ефектот е исто како и клик на команда
     * ископирај од приклучно меню на клипборд. Доколку нема селекција не се
     * прави ништо.
     *
     * @see javax.swing.JTextArea#copy
     */
    public void copy()
    {
        textArea.copy();
    }

    /**
     * Го вклучува сиот текст во NumberedTextArea.
     *
     * @see javax.swing.JTextArea#selectAll
     */
    public void selectAll()
    {
        textArea.selectAll();
    }

    /**
     * Го означува текстот меѓу позициите што ги даваат аргументите.
     *
     * @param start позиција на почетокот.
     * @param end позиција на крајот.
     *
     * @see javax.swing.JTextArea#select
     */
    public void select(int start, int end)
    {
        textArea.select(start, end);
    }

    /**
     * Наместува дали да се префрла линијата.
     *
     * @param b true ако линијата да се пренесува; в.п. false.
     *
     * @see javax.swing.JTextArea#setLineWrap
     */
    public void setLineWrap(boolean b)
    {
        textArea.setLineWrap(b);
    }

    /**
     * true ако цел збор треба да биде целосно пренесен на нов ред.
     *
     * @param b true ако се префрла цел збор; inače false.
     *
     * @see javax.swing.JTextArea#setWrapStyleWord
     */
    public void setWrapStyleWord(boolean b)
    {
        textArea.setWrapStyleWord(b);
    }

    /**
     * Наместува дали е дозволена модификација на текстот.
     *
     * @param editable true ако текстот од тој текст-бокс може да се
     * уредува; inače false.
     *
     * @see javax.swing.JTextArea#setEditable
     */
    public void setEditable(boolean editable)
    {
        textArea.setEditable(editable);
    }

    /**
     * Ако е true Јава компонентата ќе реагира на внесот на корисникот.
     * @param enabled true ке реагира на корисникот; in else false.
     * 
     * @see javax.swing.JTextArea#setEnabled
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        // Only textArea is enabled or disabled. The scroll pane and the gutter keep their state.
        textArea.setEnabled(enabled);
    }

    /**
     * Ја наместува бојата на позадината на NumberedTextArea.
     *
     * @param color боја која треба да ја има NumberedTextArea.
     *
     * @see javax.swing.JTextArea#setBackground
     */
    @Override
    public void setBackground(Color color)
    {
        background = color;
        // This uses the same null guard as setFont. The colour is kept in background, which
        // getBackground returns instead of the scroll pane's own colour. A colour set during
        // superclass construction is overwritten by the field initializer, so background starts at
        // WHITE.
        if (textArea != null)
        {
            textArea.setBackground(color);
        }
    }

    /**
     * Ја враќа бојата на позадината на NumberedTextArea.
     *
     * @return бојата на позадината на NumberedTextArea.
     *
     * @see javax.swing.JTextArea#getBackground
     */
    @Override
    public Color getBackground()
    {
        return background;
    }

    /**
     * Ја наместува бојата на текстот на NumberedTextArea.
     *
     * @param color боја на фонт.
     *
     * @see javax.swing.JTextArea#setForeground
     */
    @Override
    public void setForeground(Color color)
    {
        foreground = color;
        // As with setBackground, foreground is what getForeground reports, and it starts at BLACK.
        if (textArea != null)
        {
            textArea.setForeground(color);
        }
    }

    /**
     * Ја враќа бојата на текстот на NumberedTextArea.
     *
     * @return боја на текст.
     *
     * @see javax.swing.JTextArea#getForeground
     */
    @Override
    public Color getForeground()
    {
        return foreground;
    }

    /**
     * Ја наместува бојата на позадината на броевите на редовите на
     * NumberedTextArea.
     *
     * @param color боја на позадината на броевите на редовите.
     */
    public void setBackgroundOfNumbers(Color color)
    {
        lines.setBackground(color);
    }

    /**
     * Ја враќа бојата на позадината на броевите на редовите на NumberedTextArea.
     *
     * @return бојата на позадината на броевите на редовите.
     */
    public Color getBackgroundOfNumbers()
    {
        return lines.getBackground();
    }

    /**
     * Ја наместува бојата на броевите на редовите на NumberedTextArea.
     *
     * @param color боја на броевите на редовите.
     */
    public void setForegroundOfNumbers(Color color)
    {
        lines.setForeground(color);
    }

    /**
     * Ја враќа бојата на броевите на редовите на NumberedTextArea.
     *
     * @return бојата на броевите на редовите.
     */
    public Color getForegroundOfNumbers()
    {
        return lines.getForeground();
    }

    /**
     * Проверува дали броевите на редови ќе бидат прикажани.
     *
     * @return true ако броевите на редовите ќе бидат покажани; иначе false.
     */
    public boolean isShowNumbers()
    {
        return showNumbers;
    }

    /**
     * Наместува дали ќе бидат покажани броевите на редовите.
     *
     * @param showNumbers true ако ќе бидат покажани броевите на редовите; иначе
     * false.
     */
    public void setShowNumbers(boolean showNumbers)
    {
        this.showNumbers = showNumbers;
        // Removing the row header only takes the gutter out of the layout. The lines pane is kept
        // so it can be shown again.
        if (showNumbers)
        {
            this.setRowHeaderView(lines);
        }
        else
        {
            this.setRowHeaderView(null);
        }
    }

    /**
     * Го земa селектираниот текст од NumberedTextArea.
     *
     * @return посочениот дел од текстот.
     *
     * @see javax.swing.JTextArea#getSelectedText
     */
    public String getSelectedText()
    {
        return textArea.getSelectedText();
    }

    /**
     * Го дополнува постоечкиот текст во NumberedTextArea со тоа дел од текст.
     *
     * @param text дел од текстот.
     *
     * @see javax.swing.JTextArea#append
     */
    public void append(String text)
    {
        // This does the same as appendText.
        textArea.append(text);
    }

    /**
     * Позиција на кретот во NumberedTextArea.
     *
     * @param position релативна позиција на кретот.
     *
     * @see javax.swing.JTextArea#setCaretPosition
     */
    public void setCaretPosition(int position)
    {
        textArea.setCaretPosition(position);
    }

    /**
     * Го поместува кретот на дадената позиција, оставајќи го маркерот на
     * место, така што текстот меѓу нив се означува.
     *
     * @param position позиција.
     *
     * @see javax.swing.JTextArea#moveCaretPosition
     */
    public void moveCaretPosition(int position)
    {
        textArea.moveCaretPosition(position);
    }

    /**
     * Проверува дали ќе бидат избројани редовите.
     *
     * @return true ако ќе се броат редовите; inače false.
     */
    public boolean isCountLines()
    {
        return countLines;
    }

    /**
     * Наместува дали ќе се броат редовите на NumberedTextArea.
     *
     * @param countLines - true ако ќе се броат редовите; inače false.
     */
    public void setCountLines(boolean countLines)
    {
        // Lines are not counted while counting is off, so the gutter is rebuilt here before the
        // flag turns on. Example: 3 lines give "1\n2\n3\n".
        if (countLines)
        {
            String s = "";
            int l = textArea.getLineCount();
            if (l != numOfLines)
            {
                for (int i = 0; i < l; i++)
                {
                    s += (i + 1) + "\n";
                }
                lines.setText(s);
                numOfLines = l;
            }
        }
        this.countLines = countLines;
    }

    /**
     * Ја печати содржината на текст-боксот.
     *
     * @param header дефинира почетокот на документот.
     * @param footer дефинира крајот на документот.
     * @throws PrinterException доколку има проблем со печатењето.
     *
     * @see javax.swing.JTextArea#print
     */
    public void print(String header, String footer)
            throws PrinterException
    {
        // lineWrap and wrapStyleWord hold the previous state and are false only when this method
        // turns the option on, so printing leaves the area's own wrap settings as they were.
        boolean lineWrap = true;
        boolean wrapStyleWord = true;
        if (!textArea.getLineWrap())
        {
            textArea.setLineWrap(true);
            lineWrap = false;
        }
        if (!textArea.getWrapStyleWord())
        {
            textArea.setWrapStyleWord(true);
            wrapStyleWord = false;
        }
        // Header and footer are MessageFormat patterns, so braces and single quotes are pattern
        // syntax and {0} becomes the page number. The first true opens the print dialog; the last
        // makes printing interactive.
        try
        {
            textArea.print(new MessageFormat(header), new MessageFormat(footer), true, null, null, true);
        }
        finally
        {
            textArea.setLineWrap(lineWrap);
            textArea.setWrapStyleWord(wrapStyleWord);
        }
    }

    /**
     * Враќа popup мени.
     *
     * @return popup мени.
     */
    public JPopupMenu getPopupMenu()
    {
        return popupMenu;
    }

    /**
     * Наместува popup мени.
     *
     * @param popupMenu popup мени.
     */
    public void setPopupMenu(JPopupMenu popupMenu)
    {
        this.popupMenu = popupMenu;
    }

    /**
     * Враќа дали ќе се користи основиот popup мени.
     *
     * @return true ако се користи default popup мени; in else false.
     */
    public boolean isShowDefaultPopup()
    {
        return showDefaultPopup;
    }

    /**
     * Наместува дали ќе се користи основното popup мени, иначе ќе се користи
     * сопственото popup мени.
     *
     * @param showDefaultPopup true за прикажува default popup, inače false.
     */
    public void setShowDefaultPopup(boolean showDefaultPopup)
    {
        this.showDefaultPopup = showDefaultPopup;
    }

    /**
     * Враќа text-box.
     *
     * @return text-box.
     */
    public JTextArea getTextArea()
    {
        // This returns the inner text area itself, so changes made through it bypass the colours
        // and flags cached in this class.
        return textArea;
    }
}
