package prisatec.parser.ast.nodes;

import prisatec.parser.ast.DeclarationList;
import prisatec.parser.ast.FormalParameters;

/**
 * A unit: its name as text, then its header (null for a class) and its declarations.
 */
public class DeclarationModule extends DeclarationAbstract {

    public DeclarationModule(String name, DeclarationList declarations, FormalParameters parameters) {
        tree(this, name, parameters, declarations);
    }
}
