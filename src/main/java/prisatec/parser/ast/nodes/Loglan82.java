package prisatec.parser.ast.nodes;

import antlr.CommonAST;
import prisatec.parser.ast.DeclarationList;

/**
 * A whole program: its declarations, or no child when it has none.
 */
public class Loglan82 extends CommonAST {

    public Loglan82(DeclarationList declarations) {
        DeclarationAbstract.tree(this, "program", declarations);
    }
}
