package prisatec.parser.ast;

import java.util.List;

import antlr.CommonAST;

/**
 * Names declared together, such as "a, b", as the node's text.
 */
public class IdentifiersList extends CommonAST {

    public IdentifiersList(List<String> names) {
        setText(String.join(", ", names));
    }
}
