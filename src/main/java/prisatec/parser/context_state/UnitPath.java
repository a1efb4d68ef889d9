package prisatec.parser.context_state;

import java.util.LinkedList;

/**
 * The names of the units that the parser is inside, from the outermost in.
 */
public class UnitPath {

    private final LinkedList<String> names = new LinkedList<String>();

    public void forward(String name) {
        names.addLast(name);
    }

    public void backward(String name) {
        names.removeLastOccurrence(name);
    }

    /** The names joined by ".", or "" outside any unit. */
    public String toString() {
        return String.join(".", names);
    }
}
