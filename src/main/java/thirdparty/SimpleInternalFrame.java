package thirdparty;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel with a title bar on top, showing an optional icon and the title. It is used like a plain
 * JPanel with a BorderLayout: the title bar sits in NORTH, add(c) puts the content in CENTER and
 * add(c, BorderLayout.SOUTH) puts a button bar at the bottom.
 */
public class SimpleInternalFrame extends JPanel {

    private static final long serialVersionUID = 1L;

    public SimpleInternalFrame(String title) {
        this(null, title);
    }

    /**
     * A null icon gives a title bar with the text only.
     */
    public SimpleInternalFrame(Icon icon, String title) {
        super(new BorderLayout());

        JLabel titleLabel = new JLabel(title, icon, JLabel.LEADING);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        titleLabel.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));

        JPanel header = new JPanel(new BorderLayout());
        header.add(titleLabel, BorderLayout.CENTER);

        // The title bar takes the colours of an active internal frame from the look and feel,
        // when the look and feel defines them.
        Color background = UIManager.getColor("InternalFrame.activeTitleBackground");
        Color foreground = UIManager.getColor("InternalFrame.activeTitleForeground");
        if (background != null) {
            header.setBackground(background);
        }
        if (foreground != null) {
            titleLabel.setForeground(foreground);
        }

        Color line = UIManager.getColor("controlShadow");
        if (line == null) {
            line = Color.GRAY;
        }
        header.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, line));
        setBorder(BorderFactory.createLineBorder(line));

        add(header, BorderLayout.NORTH);
    }
}
