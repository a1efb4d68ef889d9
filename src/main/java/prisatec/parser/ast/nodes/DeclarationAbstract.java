package prisatec.parser.ast.nodes;

import antlr.CommonAST;
import antlr.collections.AST;

/**
 * Base of the declarations that a declaration list holds: variable groups and units.
 */
public abstract class DeclarationAbstract extends CommonAST {

    /**
     * Gives a node its text and hangs its parts below it in source order, leaving out null parts.
     * The links are set afresh, since a part may move here from another list, and appending to a
     * chain that the part already has could make a loop.
     */
    public static void tree(AST node, String text, AST... parts) {
        node.setText(text);
        AST last = null;
        for (AST part : parts) {
            if (part == null)
                continue;
            if (last == null)
                node.setFirstChild(part);
            else
                last.setNextSibling(part);
            last = part;
        }
        if (last != null)
            last.setNextSibling(null);
    }
}
