/*
 * Paints a grey dashed outline one pixel wide around a component, leaving the area between
 * transparent, and sets that component's background to the border's colour each time it paints.
 */
package xie.gui.core.web;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

class DashBorder implements Border 
{
    private final Insets insets = new Insets(1, 1, 1, 1);
    private static final int length = 5;
    private static final int space = 3;
    int x;
    int y;
    int width;
    int height;
    Color background=Color.lightGray;
    
    /**
     * Static, so it holds the component painted most recently by any DashBorder instance.
     */
    static Component paintedComponent;
 
    @Override
    public boolean isBorderOpaque() 
    {
        return false;
    }

    /**
     * Set background color
     * @param color Background color
     */
    public void setBackground(Color color) 
    {
    	background = color;	
    }

    /**
     * get background color
     * @return background color
     */
    public Color getBackground() 
    {
    	return background;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) 
    {
    	paintedComponent = c;
        g.setColor(Color.GRAY);
        paintedComponent.setBackground(background);        
        // Each step advances space plus length, 8 pixels: for width 20, dashes start at 0, 8 and
        // 16, the last one reaching 21.
        for (int i=0; i < width; i+=space, i+=length) 
        {
            g.drawLine(i, y, i+length, y);
            g.drawLine(i, height-1, i+length, height-1);                
        }
        for (int i=0; i < height; i+=space, i+=length) 
        {
            g.drawLine(0, i, 0, i+length);
            g.drawLine(width-1, i, width-1, i+length);
         }
     }

    @Override
    public Insets getBorderInsets(Component c) 
    {
        return insets;
    }

}
