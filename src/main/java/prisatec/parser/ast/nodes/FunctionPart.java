package prisatec.parser.ast.nodes;

import antlr.CommonAST;
import prisatec.parser.ast.InOutParList;
import prisatec.parser.ast.StringNode;

/**
 * A function's header: its parameters, then its result type.
 */
public class FunctionPart extends CommonAST {

    public FunctionPart(InOutParList parameters, StringNode result) {
        DeclarationAbstract.tree(this, "function", parameters, result);
    }
}
