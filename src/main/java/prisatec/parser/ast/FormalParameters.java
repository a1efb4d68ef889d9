package prisatec.parser.ast;

import antlr.CommonAST;
import antlr.collections.AST;
import prisatec.parser.ast.nodes.DeclarationAbstract;

/**
 * The header of a function or procedure unit: its FunctionPart or ProcedurePart.
 */
public class FormalParameters extends CommonAST {

    public FormalParameters(AST part) {
        DeclarationAbstract.tree(this, "header", part);
    }
}
