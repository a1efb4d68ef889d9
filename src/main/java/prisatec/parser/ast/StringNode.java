package prisatec.parser.ast;

import antlr.CommonAST;

/**
 * A type's name as the parser gives it; toString shows an array type as "NAME[]".
 */
public class StringNode extends CommonAST {

    private boolean array;

    public StringNode(String name) {
        setText(name);
    }

    public void setArray(boolean array) {
        this.array = array;
    }

    public String toString() {
        return array ? getText() + "[]" : getText();
    }
}
