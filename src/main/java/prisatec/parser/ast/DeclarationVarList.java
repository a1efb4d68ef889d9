package prisatec.parser.ast;

import java.util.List;

import antlr.collections.AST;
import prisatec.parser.ast.nodes.DeclarationAbstract;
import prisatec.parser.ast.nodes.DeclarationVar;

/**
 * A var declaration: its groups in source order.
 */
public class DeclarationVarList extends DeclarationAbstract {

    public DeclarationVarList(List<DeclarationVar> groups) {
        tree(this, "var", groups.toArray(new AST[0]));
    }
}
