package prisatec.parser.ast;

import java.util.List;

import antlr.CommonAST;
import antlr.collections.AST;
import prisatec.parser.ast.nodes.DeclarationAbstract;

/**
 * The declarations of a program or a unit, in source order.
 */
public class DeclarationList extends CommonAST {

    public DeclarationList(List<DeclarationAbstract> declarations) {
        DeclarationAbstract.tree(this, "declarations", declarations.toArray(new AST[0]));
    }
}
