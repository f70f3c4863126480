package QuareVo.guiComp;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * JLabel capable to draw image
 */
public class ImageLabel extends JLabel {

    /**
     * Only img is painted; backgroundImage just keeps the icon it came from.
     */
    private Image img;
    private Icon backgroundImage;
    private boolean sizeAsImage = false;

    public ImageLabel() {
    }

    /**
     * Create ImageLabel with specified image
     *
     * @param imgLocation image location string
     */
    public ImageLabel(String imgLocation) {
        // ImageIcon loads the image completely before it is kept.
        this(new ImageIcon(imgLocation).getImage());
    }

    /**
     * Create ImageLabel with specified image
     *
     * @param img image to draw
     */
    public ImageLabel(Image img) {
        this.img = img;
    }

    /**
     * Set image to image specified with image location string
     *
     * @param imageLocation
     */
    public void setImg(String imageLocation) {
        if (imageLocation != null) {
            img = new ImageIcon(imageLocation).getImage();
        } else {
            img = null;
        }
        repaint();
    }

    /**
     * Set image to the specified image
     *
     * @param image image to draw
     */
    public void setImg(Image image) {
        img = image;
        repaint();
    }

    /**
     * Overridden method to draw the image
     *
     * @param g graphic object to draw the image
     */
    @Override
    public void paintComponent(Graphics g) {
        // The image is drawn unscaled at the top-left corner. Without an image, the label paints
        // its text and icon as usual.
        if (img != null) {
            g.drawImage(img, 0, 0, null);
            // The size is taken from the image each time it is painted, so layout follows the
            // image once it is shown.
            if (sizeAsImage) {
                Dimension size = new Dimension(img.getWidth(null), img.getHeight(null));
                setPreferredSize(size);
                setMinimumSize(size);
                setMaximumSize(size);
                setSize(size);
            }
        } else {
            super.paintComponent(g);
        }
    }

    /**
     * Get the icon used as background image
     *
     * @return background image
     */
    public Icon getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Set the specified image as background. It replaces any previous
     * background image
     *
     * @param backgroundImage
     */
    public void setBackgroundImage(Icon backgroundImage) {
        this.backgroundImage = backgroundImage;
        if (backgroundImage != null) {
            // Any non-null backgroundImage must be an ImageIcon; other Icon types throw
            // ClassCastException.
            img = ((ImageIcon) backgroundImage).getImage();
        } else {
            img = null;
        }
        repaint();
    }

    /**
     * Check if ImageLabel size is adjusted to fit image
     *
     * @return true if label size is set to background image
     */
    public boolean isSizeAsImage() {
        return sizeAsImage;
    }

    /**
     * Set that ImageLabel size is adjusted to fit image
     *
     * @param sizeAsImage true if label size is adjusted to fit image
     */
    public void setSizeAsImage(boolean sizeAsImage) {
        this.sizeAsImage = sizeAsImage;
        repaint();
    }
}
