/*
 * Renders each tree row by choosing a label from the node's user object: most model types show
 * their name, id, code or condition, the grouping types show a fixed "And", "Or" or "Product-If",
 * and the regular-expression types show a prefix plus their value. The superclass call first sets
 * the default colours and the folder or leaf icon, then the long instanceof chain overrides only
 * the text, and for two types also the icon or the tooltip. An object of a type not listed is
 * printed to standard output and keeps the superclass's default text.
 */
package xie.gui.core.util;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import xie.autogen.cli.Token;
import xie.autogen.cli.TokensContainer;
import xie.autogen.misc.And;
import xie.autogen.misc.CompileIf;
import xie.autogen.misc.CompileIfAnd;
import xie.autogen.misc.CompileIfOr;
import xie.autogen.misc.CompileIfUse;
import xie.autogen.misc.ErrorMap;
import xie.autogen.misc.Feature;
import xie.autogen.misc.Level;
import xie.autogen.misc.Map;
import xie.autogen.misc.Or;
import xie.autogen.misc.ProductIf;
import xie.autogen.misc.Regexpand;
import xie.autogen.misc.Regexpor;
import xie.autogen.misc.RunIf;
import xie.autogen.misc.RunIfAnd;
import xie.autogen.misc.RunIfOr;
import xie.autogen.misc.RunIfUse;
import xie.autogen.misc.Validation;
import xie.autogen.misc.ValueMap;
import xie.autogen.types.RowStatus;
import xie.autogen.types.Type;
import xie.autogen.types.Usrtype;
import xie.autogen.web.container.Container;
import xie.autogen.web.container.Node;
import xie.autogen.web.styles.ButtonStyle;
import xie.autogen.web.styles.Style;
import xie.core.misc.xMiscXmlFile;
import xie.core.types.xDataTypeXmlFile;
import xie.core.web.container.xTreeXmlFile;
import xie.gui.core.Image;

public class CustomTreeRenderer extends DefaultTreeCellRenderer 
{
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, 
  		boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
	super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
			hasFocus);
	// Every node in a tree using this renderer must be a DefaultMutableTreeNode, otherwise this
	// cast throws ClassCastException.
	Object userObject =((DefaultMutableTreeNode)value).getUserObject();
	// One renderer component is reused for every row, so the tooltip is cleared here; without it a
	// Token's help text would show on whatever row is painted after it.
	setToolTipText("");
		// The tests run in this order and the first match wins, so a user object that is an
		// instance of several listed types gets the label of the earliest branch.
		if(userObject instanceof xMiscXmlFile)
			setText(((xMiscXmlFile)userObject).toString());
		else  if(userObject instanceof xDataTypeXmlFile)
			setText(((xDataTypeXmlFile)userObject).toString());
		else  if(userObject instanceof xie.autogen.types.Enum)
			setText(((xie.autogen.types.Enum)userObject).getName());
		else  if(userObject instanceof Type)
			setText(((Type)userObject).getName());
		else  if(userObject instanceof Usrtype)
			setText(((Usrtype)userObject).getName());
		else  if(userObject instanceof ProductIf)
			setText("Product-If");
		else  if(userObject instanceof CompileIf)
			setText(((CompileIf)userObject).getName());
		else  if(userObject instanceof RunIf)
				setText(((RunIf)userObject).getName());
		else  if(userObject instanceof CompileIfOr)
			setText("Or");
		else  if(userObject instanceof RunIfOr)
			setText("Or");
		else  if(userObject instanceof CompileIfAnd)
			setText("And");
		else  if(userObject instanceof RunIfAnd)
			setText("And");
		else  if(userObject instanceof CompileIfUse)
			setText(((CompileIfUse)userObject).getCond());
		else  if(userObject instanceof RunIfUse)
			setText(((RunIfUse)userObject).getCond());
		else  if(userObject instanceof RowStatus)
			setText(((RowStatus)userObject).getName());
		else  if(userObject instanceof Feature)
			setText(((Feature)userObject).getName());
		else  if(userObject instanceof Validation)
			setText(((Validation)userObject).getName());
		else  if(userObject instanceof And)
			setText("And");
		else  if(userObject instanceof Or)
			setText("Or");
		else  if(userObject instanceof Regexpand)
			setText("Regexpand: ".concat(((Regexpand)userObject).getvalue()));
		else  if(userObject instanceof Regexpor)
		  setText("Regexpoor: ".concat(((Regexpor)userObject).getvalue()));
		else  if(userObject instanceof xTreeXmlFile)
		  setText(((xTreeXmlFile)userObject).toString());
		else  if(userObject instanceof Container)
			setText(((Container)userObject).getTitle());
		else if(userObject instanceof Node)
		{
			Node s = (Node)userObject;
			setText(((Node)userObject).getName());
			// A Node whose child list is empty gets the web_page icon; a Node with children keeps
			// the icon chosen by the superclass, which also resets the icon for the next row
			// painted.
			if(s.getNode().size()==0) 
			  setIcon(Image.getImage("web_page"));
		}
		else  if(userObject instanceof Style)
			setText(((Style)userObject).getName());
		else  if(userObject instanceof ButtonStyle)
			setText(((ButtonStyle)userObject).getName());
		else  if(userObject instanceof ErrorMap)
			setText(((ErrorMap)userObject).getId());
		else  if(userObject instanceof Map)
			setText(((Map)userObject).getCode());
		else  if(userObject instanceof ValueMap)
			setText(((ValueMap)userObject).getId());
		else  if(userObject instanceof Level)
			setText(((Level)userObject).getName());
		else  if(userObject instanceof xie.autogen.misc.Error)
			setText(((xie.autogen.misc.Error)userObject).getName());
		else  if(userObject instanceof Token)
		{
			// Tokens are the only type given a tooltip, taken from their help text.
			setText(((Token)userObject).getName());
			setToolTipText(((Token)userObject).getHelp());
			
		}
		else  if(userObject instanceof TokensContainer)
			setText(((TokensContainer)userObject).getModes());

		else
		  System.out.println("unknown object " + userObject.toString()); 
			 
    // Returns the renderer itself, now configured for this row, as DefaultTreeCellRenderer
    // expects.
    return this;
  }
}
