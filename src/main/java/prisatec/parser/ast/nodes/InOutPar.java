package prisatec.parser.ast.nodes;

import antlr.CommonAST;
import prisatec.parser.ast.IdentifiersList;
import prisatec.parser.ast.StringNode;

/**
 * One group of formal parameters, "a, b: integer": the names, then their type.
 */
public class InOutPar extends CommonAST {

    public InOutPar(IdentifiersList names, StringNode type) {
        DeclarationAbstract.tree(this, "parameter", names, type);
    }
}
