package prisatec.parser.ast.nodes;

import antlr.CommonAST;
import prisatec.parser.ast.IdentifiersList;
import prisatec.parser.ast.StringNode;

/**
 * One group of a var declaration, "a, b: integer": the names, then their type.
 */
public class DeclarationVar extends CommonAST {

    public DeclarationVar(IdentifiersList names, StringNode type) {
        DeclarationAbstract.tree(this, "variables", names, type);
    }
}
