/*
 * Parses a Loglan 82 program header and its declarations (variable groups, units with function,
 * procedure, class, process or coroutine headers, signals and const) into node objects such as
 * Loglan82, DeclarationList and DeclarationModule. Control enters at loglan_82 and runs through
 * declarations and declaration into var_part or unit_part; unit_part goes on into
 * module_declaration, the header rules and declaration_part, which calls declaration again for
 * nested units. Besides returnAST, the rules share unitPath, which module_declaration moves
 * forward on entering a unit and back on leaving it. Several rules, such as identifiers,
 * type_identifier, system_type, simple_type and function_type, build plain token trees, and within
 * this class every such tree ends up discarded by a caller. Only the rules that construct node
 * classes with new pass their result upward.
 */
package prisatec.parser.gen;

import antlr.ASTFactory;
import antlr.ASTPair;
import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;
import antlr.collections.impl.BitSet;

import java.util.LinkedList;

import prisatec.parser.ast.DeclarationList;
import prisatec.parser.ast.DeclarationVarList;
import prisatec.parser.ast.FormalParameters;
import prisatec.parser.ast.IdentifiersList;
import prisatec.parser.ast.InOutParList;
import prisatec.parser.ast.StringNode;
import prisatec.parser.ast.nodes.DeclarationAbstract;
import prisatec.parser.ast.nodes.DeclarationModule;
import prisatec.parser.ast.nodes.DeclarationVar;
import prisatec.parser.ast.nodes.FunctionPart;
import prisatec.parser.ast.nodes.InOutPar;
import prisatec.parser.ast.nodes.Loglan82;
import prisatec.parser.ast.nodes.ProcedurePart;
import prisatec.parser.context_state.UnitPath;

/**
 * Recursive-descent parser over two tokens of lookahead that turns Loglan 82 declarations into
 * typed nodes (DeclarationList, DeclarationModule, InOutParList and so on). Each rule stores its
 * result in returnAST, and the next rule call resets it, so a caller must read returnAST straight
 * after the call it wants. The token types in the switches are named in LabLoglan82TokenTypes, and
 * each one indexes _tokenNames.
 */
@SuppressWarnings("all")
public class LoglanParser extends LLkParser       implements LabLoglan82TokenTypes
 {
    /**
     * The lookahead depth defaults to 2 because the loop in declarations has to inspect the token
     * after a SEMI before deciding to continue.
     */
    public LoglanParser(TokenBuffer tokenBuf) {
      this(tokenBuf,2);
    }

    /**
     * Every constructor sets tokenNames so that error messages can print keyword names. It builds
     * the ASTFactory after the class map because the factory takes the map when it is constructed.
     */
    protected LoglanParser(TokenBuffer tokenBuf, int k) {
      super(tokenBuf,k);
      tokenNames = _tokenNames;
      // buildTokenTypeASTClassMap leaves the map null, so the factory gets no per-token node class
      // overrides. The typed nodes in this class are all created directly with new.
      buildTokenTypeASTClassMap();
      astFactory = new ASTFactory(getTokenTypeToASTClassMap());
    }

    /**
     * Reads tokens straight from a lexer, with the same lookahead depth of 2 as the buffer
     * constructor.
     */
    public LoglanParser(TokenStream lexer) {
      this(lexer,2);
    }

    /**
     * Same setup as the buffer variant. k sets how many tokens LA and LT may look ahead, and the
     * rules here use at most LA(2).
     */
    protected LoglanParser(TokenStream lexer, int k) {
      super(lexer,k);
      tokenNames = _tokenNames;
      buildTokenTypeASTClassMap();
      astFactory = new ASTFactory(getTokenTypeToASTClassMap());
    }

    /**
     * Continues on an input state shared with another parser. Here the depth is fixed at 2 instead
     * of being passed in.
     */
    public LoglanParser(ParserSharedInputState state) {
      super(state,2);
      tokenNames = _tokenNames;
      buildTokenTypeASTClassMap();
      astFactory = new ASTFactory(getTokenTypeToASTClassMap());
    }

    /**
     * Matches one NUM_REAL token and returns it as a single-node tree. No other rule in this class
     * calls it.
     */
    public final void real_num() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST real_num_AST = null;
        AST numAST = null;

        // The node is created from LT(1) before match, because match advances the stream and LT(1)
        // would then be the following token.
        numAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, numAST);
        match(NUM_REAL);
        real_num_AST = (AST)currentAST.root;
        returnAST = real_num_AST;
    }

    /**
     * Reads ID (COMMA ID)* and returns an IdentifiersList that holds only the name texts, in
     * source order. For "a, b, c" the list is [a, b, c]. The comma nodes are created and then
     * dropped, so none of the token tree survives.
     */
    public final void identifiers2() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST identifiers2_AST = null;
        Token  id = null;
        AST id_AST = null;
        Token  id1 = null;
        AST id1_AST = null;

        // The token is captured before match consumes it, so its text is still available for the
        // list.
        id = LT(1);
        id_AST = astFactory.create(id);
        match(ID);
        // The list is built only after the first ID has matched. If that match throws, no list
        // exists and returnAST stays null.
        LinkedList<String> list = new LinkedList<String>();

        if(id_AST != null)
        list.add(id_AST.getText());

        {
            _loop13:
            do {
                // One token of lookahead is enough here because a comma inside a name list must be
                // followed by an ID. In var_part and simple_inout, the comma that separates groups
                // comes after a type, after this loop has already returned.
                if ((LA(1)==COMMA)) {
                    astFactory.create(LT(1));
                    match(COMMA);
                    id1 = LT(1);
                    id1_AST = astFactory.create(id1);
                    match(ID);
                    if(id1_AST != null)
                    list.add(id1_AST.getText());
                }
                else {
                    break _loop13;
                }

            } while (true);
        }
        identifiers2_AST = (AST)currentAST.root;
        // The value read from currentAST.root on the previous line is discarded. The new node
        // becomes the root, child is set to its first child or to the node itself, and
        // advanceChildToEnd walks child to the last sibling so the ASTPair stays consistent. Every
        // rule here that returns a typed node repeats these same four steps.
        identifiers2_AST = new IdentifiersList(list);
        currentAST.root = identifiers2_AST;
        currentAST.child = identifiers2_AST!=null &&identifiers2_AST.getFirstChild()!=null ?
        identifiers2_AST.getFirstChild() : identifiers2_AST;
        currentAST.advanceChildToEnd();
        returnAST = identifiers2_AST;
    }

    /**
     * Accepts the same ID (COMMA ID)* input as identifiers2 but keeps the raw tokens as a flat
     * sibling chain with no parent. For "x, y", returnAST is the x node with siblings "," and y.
     * class_part discards the chain, while after_fcn_proc_part and type_type attach it to their
     * own trees.
     */
    public final void identifiers() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST identifiers_AST = null;
        AST t_AST = null;
        AST t2_AST = null;

        t_AST = astFactory.create(LT(1));
        // The first addASTChild makes this node the root, and each later node is chained as its
        // next sibling.
        astFactory.addASTChild(currentAST, t_AST);
        match(ID);
        {
            _loop17:
            do {
                if ((LA(1)==COMMA)) {
                    t2_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, t2_AST);
                    match(COMMA);
                    t2_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, t2_AST);
                    match(ID);
                }
                else {
                    break _loop17;
                }

            } while (true);
        }
        identifiers_AST = (AST)currentAST.root;
        returnAST = identifiers_AST;
    }

    /**
     * Returns a StringNode for a base type. A keyword type becomes a fixed upper-case name through
     * the two sub-rules, and a user type name keeps its source text, so "integer" gives "INTEGER"
     * and "Stack" gives "Stack".
     */
    public final void type_identifier2() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST type_identifier2_AST = null;
        AST t_AST = null;
        AST t2_AST = null;
        Token  id = null;
        AST id_AST = null;

        switch ( LA(1)) {
        // The case lists here must match the switches in system_type1 and
        // simple_type1, otherwise NoViableAltException is thrown inside the sub-rule.
        case LITERAL_process:
        case LITERAL_coroutine:
        {
            system_type1();
            // The sub-rule's result is read immediately, because the next rule call would reset
            // returnAST to null.
            t_AST = (AST)returnAST;
            type_identifier2_AST = (AST)currentAST.root;
            type_identifier2_AST = t_AST;
            currentAST.root = type_identifier2_AST;
            currentAST.child = type_identifier2_AST!=null &&type_identifier2_AST.getFirstChild()!=null ?
            type_identifier2_AST.getFirstChild() : type_identifier2_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_integer:
        case LITERAL_real:
        case LITERAL_boolean:
        case LITERAL_char:
        case LITERAL_string:
        case LITERAL_file:
        case LITERAL_semaphore:
        {
            simple_type1();
            t2_AST = (AST)returnAST;
            type_identifier2_AST = (AST)currentAST.root;
            type_identifier2_AST = t2_AST;
            currentAST.root = type_identifier2_AST;
            currentAST.child = type_identifier2_AST!=null &&type_identifier2_AST.getFirstChild()!=null ?
            type_identifier2_AST.getFirstChild() : type_identifier2_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case ID:
        {
            id = LT(1);
            id_AST = astFactory.create(id);
            match(ID);
            type_identifier2_AST = (AST)currentAST.root;
            // The identifier text is passed through unchanged, with no case conversion, unlike the
            // keyword branches.
            type_identifier2_AST =  new StringNode(id_AST.getText());
            currentAST.root = type_identifier2_AST;
            currentAST.child = type_identifier2_AST!=null &&type_identifier2_AST.getFirstChild()!=null ?
            type_identifier2_AST.getFirstChild() : type_identifier2_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        default:
        {
            // Reached when a type is expected but, for example, a SEMI or a number arrives. The
            // exception carries the offending token and the file name.
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        returnAST = type_identifier2_AST;
    }

    /**
     * Maps the process and coroutine keywords to the fixed StringNode names "PROCESS" and
     * "COROUTINE". The keyword's own token node is created and dropped.
     */
    public final void system_type1() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST system_type1_AST = null;

        switch ( LA(1)) {
        case LITERAL_process:
        {
            astFactory.create(LT(1));
            match(LITERAL_process);
            system_type1_AST = (AST)currentAST.root;
            // A new node is created on every call, so no two declarations share a type node. This
            // matters because type_identifier1 later mutates it with setArray.
            system_type1_AST =  new StringNode("PROCESS");
            currentAST.root = system_type1_AST;
            currentAST.child = system_type1_AST!=null &&system_type1_AST.getFirstChild()!=null ?
            system_type1_AST.getFirstChild() : system_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_coroutine:
        {
            astFactory.create(LT(1));
            match(LITERAL_coroutine);
            system_type1_AST = (AST)currentAST.root;
            system_type1_AST =  new StringNode("COROUTINE");
            currentAST.root = system_type1_AST;
            currentAST.child = system_type1_AST!=null &&system_type1_AST.getFirstChild()!=null ?
            system_type1_AST.getFirstChild() : system_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        default:
        {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        returnAST = system_type1_AST;
    }

    /**
     * Maps each of the seven simple type keywords to a fixed upper-case StringNode. Its case list
     * is the same as the one in the middle branch of type_identifier2.
     */
    public final void simple_type1() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST simple_type1_AST = null;

        switch ( LA(1)) {
        case LITERAL_integer:
        {
            astFactory.create(LT(1));
            match(LITERAL_integer);
            simple_type1_AST = (AST)currentAST.root;
            simple_type1_AST =  new StringNode("INTEGER");
            currentAST.root = simple_type1_AST;
            currentAST.child = simple_type1_AST!=null &&simple_type1_AST.getFirstChild()!=null ?
            simple_type1_AST.getFirstChild() : simple_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_real:
        {
            astFactory.create(LT(1));
            match(LITERAL_real);
            simple_type1_AST = (AST)currentAST.root;
            simple_type1_AST =  new StringNode("REAL");
            currentAST.root = simple_type1_AST;
            currentAST.child = simple_type1_AST!=null &&simple_type1_AST.getFirstChild()!=null ?
            simple_type1_AST.getFirstChild() : simple_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_boolean:
        {
            astFactory.create(LT(1));
            match(LITERAL_boolean);
            simple_type1_AST = (AST)currentAST.root;
            simple_type1_AST =  new StringNode("BOOLEAN");
            currentAST.root = simple_type1_AST;
            currentAST.child = simple_type1_AST!=null &&simple_type1_AST.getFirstChild()!=null ?
            simple_type1_AST.getFirstChild() : simple_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_char:
        {
            astFactory.create(LT(1));
            match(LITERAL_char);
            simple_type1_AST = (AST)currentAST.root;
            simple_type1_AST =  new StringNode("CHAR");
            currentAST.root = simple_type1_AST;
            currentAST.child = simple_type1_AST!=null &&simple_type1_AST.getFirstChild()!=null ?
            simple_type1_AST.getFirstChild() : simple_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_string:
        {
            astFactory.create(LT(1));
            match(LITERAL_string);
            simple_type1_AST = (AST)currentAST.root;
            simple_type1_AST =  new StringNode("STRING");
            currentAST.root = simple_type1_AST;
            currentAST.child = simple_type1_AST!=null &&simple_type1_AST.getFirstChild()!=null ?
            simple_type1_AST.getFirstChild() : simple_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_file:
        {
            astFactory.create(LT(1));
            match(LITERAL_file);
            simple_type1_AST = (AST)currentAST.root;
            simple_type1_AST =  new StringNode("FILE");
            currentAST.root = simple_type1_AST;
            currentAST.child = simple_type1_AST!=null &&simple_type1_AST.getFirstChild()!=null ?
            simple_type1_AST.getFirstChild() : simple_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        case LITERAL_semaphore:
        {
            astFactory.create(LT(1));
            match(LITERAL_semaphore);
            simple_type1_AST = (AST)currentAST.root;
            simple_type1_AST =  new StringNode("SEMAPHORE");
            currentAST.root = simple_type1_AST;
            currentAST.child = simple_type1_AST!=null &&simple_type1_AST.getFirstChild()!=null ?
            simple_type1_AST.getFirstChild() : simple_type1_AST;
            currentAST.advanceChildToEnd();
            break;
        }
        default:
        {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        returnAST = simple_type1_AST;
    }

    /**
     * Consumes any number of array prefixes and then one base type, and returns the base type's
     * StringNode with its array flag set. The number of prefixes is not kept, so "array_of arrayof
     * real" gives REAL with the flag true, the same as a single prefix.
     */
    public final void type_identifier1() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST type_identifier1_AST = null;
        AST tid_AST = null;

        boolean array = false;
        {
            _loop144:
            do {
                // Both spellings are accepted interchangeably, and any other token ends the prefix
                // loop, leaving type_identifier2 to decide whether a valid type follows.
                if ((LA(1)==LITERAL_array_of||LA(1)==LITERAL_arrayof)) {
                    {
                        switch ( LA(1)) {
                        case LITERAL_array_of:
                        {
                            astFactory.create(LT(1));
                            match(LITERAL_array_of);
                            break;
                        }
                        case LITERAL_arrayof:
                        {
                            astFactory.create(LT(1));
                            match(LITERAL_arrayof);
                            break;
                        }
                        default:
                        {
                            throw new NoViableAltException(LT(1), getFilename());
                        }
                        }
                    }
                    // The flag is only ever set to true, so repeated prefixes change nothing after
                    // the first one.
                    array = true;
                }
                else {
                    break _loop144;
                }

            } while (true);
        }
        type_identifier2();
        tid_AST = (AST)returnAST;
        type_identifier1_AST = (AST)currentAST.root;
        ((StringNode) tid_AST).setArray(array);
        type_identifier1_AST = tid_AST;
        currentAST.root = type_identifier1_AST;
        currentAST.child = type_identifier1_AST!=null &&type_identifier1_AST.getFirstChild()!=null ?
        type_identifier1_AST.getFirstChild() : type_identifier1_AST;
        currentAST.advanceChildToEnd();
        returnAST = type_identifier1_AST;
    }

    /**
     * Accepts the same syntax as type_identifier1 but builds plain token nodes as a flat sibling
     * chain. "array_of integer" gives two sibling nodes, with no StringNode and no array flag. Its
     * only callers are function_type and simple_function_type.
     */
    public final void type_identifier() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST type_identifier_AST = null;

        {
            _loop48:
            do {
                // A switch drives the loop here, so any token other than the two prefix keywords
                // ends it, and the base-type switch below then rejects anything that is not a
                // type.
                switch ( LA(1)) {
                case LITERAL_array_of:
                {
                    AST tmp12_AST = null;
                    tmp12_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp12_AST);
                    match(LITERAL_array_of);
                    break;
                }
                case LITERAL_arrayof:
                {
                    AST tmp13_AST = null;
                    tmp13_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp13_AST);
                    match(LITERAL_arrayof);
                    break;
                }
                default:
                {
                    break _loop48;
                }
                }
            } while (true);
        }
        {
            switch ( LA(1)) {
            case ID:
            {
                AST tmp14_AST = null;
                tmp14_AST = astFactory.create(LT(1));
                astFactory.addASTChild(currentAST, tmp14_AST);
                match(ID);
                break;
            }
            case LITERAL_process:
            case LITERAL_coroutine:
            {
                system_type();
                // The sub-rule's single node is chained after any prefix nodes already added.
                astFactory.addASTChild(currentAST, returnAST);
                break;
            }
            case LITERAL_integer:
            case LITERAL_real:
            case LITERAL_boolean:
            case LITERAL_char:
            case LITERAL_string:
            case LITERAL_file:
            case LITERAL_semaphore:
            {
                simple_type();
                astFactory.addASTChild(currentAST, returnAST);
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        type_identifier_AST = (AST)currentAST.root;
        returnAST = type_identifier_AST;
    }

    /**
     * Builds a single plain token node for process or coroutine. type_identifier uses it, and
     * class_part calls it only to consume the keyword.
     */
    public final void system_type() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST system_type_AST = null;

        switch ( LA(1)) {
        case LITERAL_process:
        {
            AST tmp15_AST = null;
            tmp15_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp15_AST);
            match(LITERAL_process);
            system_type_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_coroutine:
        {
            AST tmp16_AST = null;
            tmp16_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp16_AST);
            match(LITERAL_coroutine);
            system_type_AST = (AST)currentAST.root;
            break;
        }
        default:
        {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        returnAST = system_type_AST;
    }

    /**
     * Builds a single plain token node for one of the seven simple type keywords, which
     * type_identifier appends to its chain.
     */
    public final void simple_type() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST simple_type_AST = null;

        switch ( LA(1)) {
        case LITERAL_integer:
        {
            AST tmp17_AST = null;
            tmp17_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp17_AST);
            match(LITERAL_integer);
            simple_type_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_real:
        {
            AST tmp18_AST = null;
            tmp18_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp18_AST);
            match(LITERAL_real);
            simple_type_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_boolean:
        {
            AST tmp19_AST = null;
            tmp19_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp19_AST);
            match(LITERAL_boolean);
            simple_type_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_char:
        {
            AST tmp20_AST = null;
            tmp20_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp20_AST);
            match(LITERAL_char);
            simple_type_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_string:
        {
            AST tmp21_AST = null;
            tmp21_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp21_AST);
            match(LITERAL_string);
            simple_type_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_file:
        {
            AST tmp22_AST = null;
            tmp22_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp22_AST);
            match(LITERAL_file);
            simple_type_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_semaphore:
        {
            AST tmp23_AST = null;
            tmp23_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp23_AST);
            match(LITERAL_semaphore);
            simple_type_AST = (AST)currentAST.root;
            break;
        }
        default:
        {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        returnAST = simple_type_AST;
    }

    /**
     * Parses declaration (SEMI declaration)* into a DeclarationList. A null result is skipped, so
     * signal and const declarations leave no entry. For "signal s; var x: real" the list holds one
     * DeclarationVarList.
     */
    public final void declarations() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST declarations_AST = null;
        AST d_AST = null;
        AST d1_AST = null;

        declaration();
        d_AST = (AST)returnAST;
        // The list is created only after the first declaration has parsed, so a failure there
        // leaves returnAST null.
        LinkedList<DeclarationAbstract> list = new LinkedList<DeclarationAbstract>();

        if(d_AST != null)
        list.add((DeclarationAbstract)d_AST);

        {
            _loop105:
            do {
                // Two tokens of lookahead are needed because the SEMI after the last declaration
                // belongs to loglan_82. For "var a: real; begin", LA(2) is begin, which is not in
                // _tokenSet_0, so the loop stops and loglan_82 matches that SEMI itself.
                if ((LA(1)==SEMI) && (_tokenSet_0.member(LA(2)))) {
                    astFactory.create(LT(1));
                    match(SEMI);
                    declaration();
                    d1_AST = (AST)returnAST;
                    if(d1_AST != null)
                    list.add((DeclarationAbstract)d1_AST);
                }
                else {
                    break _loop105;
                }

            } while (true);
        }
        declarations_AST = (AST)currentAST.root;
        declarations_AST = new DeclarationList(list);
        currentAST.root = declarations_AST;
        currentAST.child = declarations_AST!=null &&declarations_AST.getFirstChild()!=null ?
        declarations_AST.getFirstChild() : declarations_AST;
        currentAST.advanceChildToEnd();
        returnAST = declarations_AST;
    }

    /**
     * Dispatches on the first keyword. var yields a DeclarationVarList, unit yields a
     * DeclarationModule, and signal and const yield null, which both list-building callers skip.
     */
    public final void declaration() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST declaration_AST = null;
        AST v_AST = null;
        AST u_AST = null;

        {
            switch ( LA(1)) {
            case LITERAL_signal:
            {
                // The signal's syntax is fully checked, but its tree is dropped and no node
                // reaches the declaration list.
                signal_part();
                declaration_AST = (AST)currentAST.root;
                declaration_AST =  null;
                currentAST.root = declaration_AST;
                currentAST.child = declaration_AST!=null &&declaration_AST.getFirstChild()!=null ?
                declaration_AST.getFirstChild() : declaration_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            case LITERAL_var:
            {
                var_part();
                v_AST = (AST)returnAST;
                declaration_AST = (AST)currentAST.root;
                declaration_AST = (DeclarationAbstract)v_AST;
                currentAST.root = declaration_AST;
                currentAST.child = declaration_AST!=null &&declaration_AST.getFirstChild()!=null ?
                declaration_AST.getFirstChild() : declaration_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            case LITERAL_unit:
            {
                unit_part();
                u_AST = (AST)returnAST;
                declaration_AST = (AST)currentAST.root;
                declaration_AST = (DeclarationAbstract)u_AST;
                currentAST.root = declaration_AST;
                currentAST.child = declaration_AST!=null &&declaration_AST.getFirstChild()!=null ?
                declaration_AST.getFirstChild() : declaration_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            case LITERAL_const:
            {
                // Only the const keyword is consumed here. Whatever follows must be a SEMI or some
                // other token that the caller accepts.
                astFactory.create(LT(1));
                match(LITERAL_const);
                declaration_AST = (AST)currentAST.root;
                declaration_AST =  null;
                currentAST.root = declaration_AST;
                currentAST.child = declaration_AST!=null &&declaration_AST.getFirstChild()!=null ?
                declaration_AST.getFirstChild() : declaration_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        returnAST = declaration_AST;
    }

    /**
     * Matches "signal", a name and formal parameters into a flat tree: the keyword, the name and
     * then the InOutParList node as siblings. declaration discards the result.
     */
    public final void signal_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST signal_part_AST = null;
        AST signalAST = null;
        AST nameAST = null;

        signalAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, signalAST);
        match(LITERAL_signal);
        nameAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, nameAST);
        match(ID);
        formal_parameters();
        // Attaching the typed InOutParList here only places it in this tree, and this tree is
        // dropped by declaration.
        astFactory.addASTChild(currentAST, returnAST);
        signal_part_AST = (AST)currentAST.root;
        returnAST = signal_part_AST;
    }

    /**
     * Returns an empty InOutParList, not null, when no parenthesised list is present, so
     * function_part, procedure_part and combine_fcn_proc_part can cast the result without a null
     * check.
     */
    public final void formal_parameters() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST formal_parameters_AST = null;
        AST p_AST = null;
        AST p2_AST = null;

        LinkedList<InOutPar> list = new LinkedList<InOutPar>();

        {
            // SEMI and COLON are the tokens that may follow a header with no parameter list: a
            // COLON before a function's result type and a SEMI after a procedure header or a
            // signal. Any other token throws.
            switch ( LA(1)) {
            case SEMI:
            case COLON:
            {
                break;
            }
            case LPAREN:
            {
                astFactory.create(LT(1));
                match(LPAREN);
                // At least one parameter is required inside the parentheses. For "()",
                // formal_parameter sees RPAREN and throws NoViableAltException.
                formal_parameter();
                p_AST = (AST)returnAST;
                // function, procedure and type parameters yield no node
                if(p_AST != null)
                list.addAll(((InOutParList)p_AST).getList());
                {
                    _loop70:
                    do {
                        // Within the parentheses, SEMI separates parameter groups, while COMMA
                        // separates in/out groups inside simple_inout.
                        if ((LA(1)==SEMI)) {
                            astFactory.create(LT(1));
                            match(SEMI);
                            formal_parameter();
                            p2_AST = (AST)returnAST;
                            if(p2_AST != null)
                            list.addAll(((InOutParList)p2_AST).getList());
                        }
                        else {
                            break _loop70;
                        }

                    } while (true);
                }
                astFactory.create(LT(1));
                // The closing RPAREN is mandatory. Its node is created and dropped, and match
                // throws if any other token is found.
                match(RPAREN);
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        formal_parameters_AST = (AST)currentAST.root;
        // The groups are flattened into one list. "(a, b: integer; type T; output c: real)" gives
        // two InOutPar entries, [a, b] of INTEGER and [c] of REAL, because the type group
        // contributes nothing.
        formal_parameters_AST = new InOutParList(list);
        currentAST.root = formal_parameters_AST;
        currentAST.child = formal_parameters_AST!=null &&formal_parameters_AST.getFirstChild()!=null ?
        formal_parameters_AST.getFirstChild() : formal_parameters_AST;
        currentAST.advanceChildToEnd();
        returnAST = formal_parameters_AST;
    }

    /**
     * Parses "var" followed by one or more "names : type" groups separated by commas into a
     * DeclarationVarList, with one DeclarationVar per group.
     */
    public final void var_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST var_part_AST = null;
        AST ids_AST = null;
        AST tAST = null;
        AST ids2_AST = null;
        AST t2AST = null;

        LinkedList<DeclarationVar> list = new LinkedList<DeclarationVar>();

        astFactory.create(LT(1));
        match(LITERAL_var);
        // identifiers2 stops at the first token that is not a COMMA, which here must be the COLON
        // before the type.
        identifiers2();
        ids_AST = (AST)returnAST;
        astFactory.create(LT(1));
        match(COLON);
        type_identifier1();
        tAST = (AST)returnAST;
        // Both casts hold: identifiers2 always returns an IdentifiersList and type_identifier1
        // always returns a StringNode.
        list.add(new DeclarationVar((IdentifiersList)ids_AST, (StringNode)tAST));
        {
            _loop86:
            do {
                // A comma after a type starts a new group. For "var a, b: integer, c: real" there
                // are two DeclarationVars, [a, b] of INTEGER and [c] of REAL.
                if ((LA(1)==COMMA)) {
                    astFactory.create(LT(1));
                    match(COMMA);
                    identifiers2();
                    ids2_AST = (AST)returnAST;
                    astFactory.create(LT(1));
                    match(COLON);
                    type_identifier1();
                    t2AST = (AST)returnAST;
                    list.add(new DeclarationVar((IdentifiersList)ids2_AST, (StringNode)t2AST));
                }
                else {
                    break _loop86;
                }

            } while (true);
        }
        var_part_AST = (AST)currentAST.root;
        // The groups are in source order: for "var a: integer, b: real, c: char" the list is a, b, c.
        var_part_AST = new DeclarationVarList(list);
        currentAST.root = var_part_AST;
        currentAST.child = var_part_AST!=null &&var_part_AST.getFirstChild()!=null ?
        var_part_AST.getFirstChild() : var_part_AST;
        currentAST.advanceChildToEnd();
        returnAST = var_part_AST;
    }

    /**
     * Parses a function header: "function", the formal parameters, a colon and the result type.
     */
    public final void function_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST function_part_AST = null;
        AST p_AST = null;
        AST t_AST = null;

        astFactory.create(LT(1));
        match(LITERAL_function);
        // With no parameters, formal_parameters stops at the COLON and returns an empty list, so
        // "function: integer" parses.
        formal_parameters();
        p_AST = (AST)returnAST;
        astFactory.create(LT(1));
        match(COLON);
        type_identifier1();
        t_AST = (AST)returnAST;
        function_part_AST = (AST)currentAST.root;
        // The FunctionPart pairs the flattened parameter list with the result type StringNode,
        // including that type's array flag.
        function_part_AST = new FunctionPart((InOutParList)p_AST, (StringNode)t_AST);
        currentAST.root = function_part_AST;
        currentAST.child = function_part_AST!=null &&function_part_AST.getFirstChild()!=null ?
        function_part_AST.getFirstChild() : function_part_AST;
        currentAST.advanceChildToEnd();
        returnAST = function_part_AST;
    }

    /**
     * Parses a procedure header: "procedure" and the formal parameters. It has no result type.
     */
    public final void procedure_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST procedure_part_AST = null;
        AST p_AST = null;

        astFactory.create(LT(1));
        match(LITERAL_procedure);
        // With no parameters, formal_parameters stops at the SEMI, and after_fcn_proc_part
        // consumes that SEMI later.
        formal_parameters();
        p_AST = (AST)returnAST;
        procedure_part_AST = (AST)currentAST.root;
        procedure_part_AST = new ProcedurePart((InOutParList)p_AST);
        currentAST.root = procedure_part_AST;
        currentAST.child = procedure_part_AST!=null &&procedure_part_AST.getFirstChild()!=null ?
        procedure_part_AST.getFirstChild() : procedure_part_AST;
        currentAST.advanceChildToEnd();
        returnAST = procedure_part_AST;
    }

    /**
     * Parses a class, process or coroutine header: the kind, formal parameters, a SEMI, and then
     * any number of "taken|close|hidden names;" lines. Everything is consumed and checked, but the
     * rule returns null, so module_declaration passes null parameters for such units.
     */
    public final void class_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST class_part_AST = null;

        {
            switch ( LA(1)) {
            case LITERAL_class:
            {
                astFactory.create(LT(1));
                match(LITERAL_class);
                break;
            }
            case LITERAL_process:
            case LITERAL_coroutine:
            {
                // Calling system_type here only consumes the process or coroutine keyword, and its
                // result is dropped.
                system_type();
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        formal_parameters();
        astFactory.create(LT(1));
        // This SEMI ends the header. The attribute lines after it each end with their own SEMI.
        match(SEMI);
        {
            _loop77:
            do {
                // This range test only works while TAKEN, "close" and "hidden" stay next to each
                // other in the token table.
                if (((LA(1) >= TAKEN && LA(1) <= LITERAL_hidden))) {
                    {
                        switch ( LA(1)) {
                        case TAKEN:
                        {
                            astFactory.create(LT(1));
                            match(TAKEN);
                            break;
                        }
                        case LITERAL_close:
                        {
                            astFactory.create(LT(1));
                            match(LITERAL_close);
                            break;
                        }
                        case LITERAL_hidden:
                        {
                            astFactory.create(LT(1));
                            match(LITERAL_hidden);
                            break;
                        }
                        default:
                        {
                            throw new NoViableAltException(LT(1), getFilename());
                        }
                        }
                    }
                    // identifiers is called only to consume the name list, and the returned chain
                    // is not attached.
                    identifiers();
                    astFactory.create(LT(1));
                    match(SEMI);
                }
                else {
                    break _loop77;
                }

            } while (true);
        }
        class_part_AST = (AST)currentAST.root;
        class_part_AST =  null;
        currentAST.root = class_part_AST;
        currentAST.child = class_part_AST!=null &&class_part_AST.getFirstChild()!=null ?
        class_part_AST.getFirstChild() : class_part_AST;
        currentAST.advanceChildToEnd();
        returnAST = class_part_AST;
    }

    /**
     * Consumes the SEMI that ends a function or procedure header, then any number of "taken
     * names;" lines, into a flat token tree. combine_fcn_proc_part ignores that tree.
     */
    public final void after_fcn_proc_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST after_fcn_proc_part_AST = null;
        AST takenAST = null;

        AST tmp45_AST = null;
        tmp45_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp45_AST);
        match(SEMI);
        {
            _loop66:
            do {
                // Only TAKEN lines are accepted here, unlike class_part. A close or hidden line
                // after a function or procedure header therefore reaches declaration_part, whose
                // switch then throws NoViableAltException.
                if ((LA(1)==TAKEN)) {
                    takenAST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, takenAST);
                    match(TAKEN);
                    identifiers();
                    astFactory.addASTChild(currentAST, returnAST);
                    AST tmp47_AST = null;
                    tmp47_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp47_AST);
                    match(SEMI);
                }
                else {
                    break _loop66;
                }

            } while (true);
        }
        after_fcn_proc_part_AST = (AST)currentAST.root;
        returnAST = after_fcn_proc_part_AST;
    }

    /**
     * Parses either a function or a procedure header, wraps it in FormalParameters, and then lets
     * after_fcn_proc_part consume the trailing SEMI and taken lines. The FormalParameters object
     * is the rule's result.
     */
    public final void combine_fcn_proc_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST combine_fcn_proc_part_AST = null;
        AST p1_AST = null;
        AST p2_AST = null;

        // parameters is assigned in both live branches, and the default branch throws, so it is
        // definitely assigned by the time it is read.
        FormalParameters parameters;

        switch ( LA(1)) {
        case LITERAL_function:
        {
            function_part();
            p2_AST = (AST)returnAST;
            parameters = new FormalParameters((FunctionPart)p2_AST);
            break;
        }
        case LITERAL_procedure:
        {
            procedure_part();
            p1_AST = (AST)returnAST;
            parameters = new FormalParameters((ProcedurePart)p1_AST);
            break;
        }
        default:
        {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        // Only the tokens matter here. The tree this call leaves in returnAST is replaced below by
        // parameters.
        after_fcn_proc_part();
        combine_fcn_proc_part_AST = (AST)currentAST.root;
        combine_fcn_proc_part_AST = parameters;
        currentAST.root = combine_fcn_proc_part_AST;
        currentAST.child = combine_fcn_proc_part_AST!=null &&combine_fcn_proc_part_AST.getFirstChild()!=null ?
        combine_fcn_proc_part_AST.getFirstChild() : combine_fcn_proc_part_AST;
        currentAST.advanceChildToEnd();
        returnAST = combine_fcn_proc_part_AST;
    }

    /**
     * Parses "(declaration ;)* [handlers ;] (begin | end)" into a DeclarationList of the non-null
     * declarations. Unlike declarations, each declaration here ends with its own SEMI, so a single
     * token of lookahead decides whether to continue.
     */
    public final void declaration_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST declaration_part_AST = null;
        AST d_AST = null;

        LinkedList<DeclarationAbstract> list = new LinkedList<DeclarationAbstract>();

        {
            _loop109:
            do {
                // Every declaration starts with one of the keywords in _tokenSet_0, so testing
                // LA(1) alone is enough to decide whether another declaration follows.
                if ((_tokenSet_0.member(LA(1)))) {
                    declaration();
                    d_AST = (AST)returnAST;
                    astFactory.create(LT(1));
                    match(SEMI);
                    if(d_AST != null)
                    list.add((DeclarationAbstract)d_AST);
                }
                else {
                    break _loop109;
                }

            } while (true);
        }
        {
            switch ( LA(1)) {
            // Only "handlers" and a SEMI are consumed, and no handler
            // bodies are read.
            case LITERAL_handlers:
            {
                astFactory.create(LT(1));
                match(LITERAL_handlers);
                astFactory.create(LT(1));
                match(SEMI);
                break;
            }
            // begin and end pass through the handlers check unchanged and are consumed by the next
            // switch.
            case LITERAL_begin:
            case LITERAL_end:
                break;
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        {
            // Exactly one of begin or end is matched. No statements after begin are read by this
            // rule, so whatever follows must suit module_declaration's check for an ID or a SEMI.
            switch ( LA(1)) {
            case LITERAL_begin:
            {
                astFactory.create(LT(1));
                match(LITERAL_begin);
                break;
            }
            case LITERAL_end:
            {
                astFactory.create(LT(1));
                match(LITERAL_end);
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        declaration_part_AST = (AST)currentAST.root;
        // A unit with no local declarations gets an empty DeclarationList, not null.
        declaration_part_AST = new DeclarationList(list);
        currentAST.root = declaration_part_AST;
        currentAST.child = declaration_part_AST!=null &&declaration_part_AST.getFirstChild()!=null ?
        declaration_part_AST.getFirstChild() : declaration_part_AST;
        currentAST.advanceChildToEnd();
        returnAST = declaration_part_AST;
    }

    /**
     * Parses "name : [ID] header declaration_part [ID]" into a DeclarationModule. For "p:
     * procedure(x: integer); var y: real; end p" the result is DeclarationModule("p", [y of REAL],
     * FormalParameters holding x of INTEGER).
     */
    public final void module_declaration() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST module_declaration_AST = null;
        Token  id = null;
        AST id_AST = null;
        AST f1_AST = null;
        AST d_AST = null;

        id = LT(1);
        id_AST = astFactory.create(id);
        match(ID);
        // forward runs before the header and body are parsed, so any nested unit parsed inside
        // this one is reached with this name already on the path.
        unitPath.forward(id_AST.getText());
        astFactory.create(LT(1));
        match(COLON);
        {
            // An optional ID between the colon and the header is consumed, and it is not stored in
            // the resulting node.
            switch ( LA(1)) {
            case ID:
            {
                astFactory.create(LT(1));
                match(ID);
                break;
            }
            case LITERAL_process:
            case LITERAL_coroutine:
            case LITERAL_class:
            case LITERAL_procedure:
            case LITERAL_function:
                break;
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        {
            switch ( LA(1)) {
            case LITERAL_process:
            case LITERAL_coroutine:
            case LITERAL_class:
            {
                // class_part's result is not read, so f1_AST stays null and DeclarationModule
                // receives null FormalParameters for class, process and coroutine units.
                class_part();
                break;
            }
            case LITERAL_procedure:
            case LITERAL_function:
            {
                combine_fcn_proc_part();
                f1_AST = (AST)returnAST;
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        declaration_part();
        d_AST = (AST)returnAST;
        {
            // An optional name after begin or end is consumed and is not compared with the unit's
            // name. A SEMI is left unconsumed, for declarations or declaration_part to match.
            switch ( LA(1)) {
            case ID:
            {
                astFactory.create(LT(1));
                match(ID);
                break;
            }
            case SEMI:
                break;
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        module_declaration_AST = (AST)currentAST.root;
        // d_AST is always a DeclarationList here, because declaration_part returns one on every
        // successful path.
        module_declaration_AST = new DeclarationModule(id_AST.getText(), (DeclarationList)d_AST, (FormalParameters)f1_AST);
        // backward is called with the same name that was passed to forward. It runs only if the
        // whole unit parsed without an exception.
        unitPath.backward(id_AST.getText());
        currentAST.root = module_declaration_AST;
        currentAST.child = module_declaration_AST!=null &&module_declaration_AST.getFirstChild()!=null ?
        module_declaration_AST.getFirstChild() : module_declaration_AST;
        currentAST.advanceChildToEnd();
        returnAST = module_declaration_AST;
    }

    /**
     * Parses "unit [virtual]" followed by a module declaration and passes the DeclarationModule
     * through unchanged as its own result.
     */
    public final void unit_part() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST unit_part_AST = null;
        AST d_AST = null;

        astFactory.create(LT(1));
        match(LITERAL_unit);
        {
            switch ( LA(1)) {
            // "virtual" is consumed and not recorded.
            case LITERAL_virtual:
            {
                astFactory.create(LT(1));
                match(LITERAL_virtual);
                break;
            }
            case ID:
                break;
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        module_declaration();
        d_AST = (AST)returnAST;
        unit_part_AST = (AST)currentAST.root;
        unit_part_AST = d_AST;
        currentAST.root = unit_part_AST;
        currentAST.child = unit_part_AST!=null &&unit_part_AST.getFirstChild()!=null ?
        unit_part_AST.getFirstChild() : unit_part_AST;
        currentAST.advanceChildToEnd();
        returnAST = unit_part_AST;
    }

    /**
     * Top-level rule: a "program name;" or "block" header, optional declarations followed by a
     * SEMI, an optional "handlers;", and then begin. It returns a Loglan82 that wraps the
     * declarations.
     */
    public final void loglan_82() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST loglan_82_AST = null;
        AST d_AST = null;

        {
            switch ( LA(1)) {
            case LITERAL_program:
            {
                astFactory.create(LT(1));
                match(LITERAL_program);
                astFactory.create(LT(1));
                match(ID);
                astFactory.create(LT(1));
                match(SEMI);
                break;
            }
            case LITERAL_block:
            {
                astFactory.create(LT(1));
                match(LITERAL_block);
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        {
            // When begin or handlers comes directly after the header there are no declarations, so
            // d_AST stays null and Loglan82 receives null, unlike declaration_part, which returns
            // an empty list.
            switch ( LA(1)) {
            case LITERAL_signal:
            case LITERAL_var:
            case LITERAL_unit:
            case LITERAL_const:
            {
                declarations();
                d_AST = (AST)returnAST;
                astFactory.create(LT(1));
                // The SEMI after the last declaration is matched here, which is why the loop in
                // declarations has to look at LA(2) before consuming a SEMI.
                match(SEMI);
                break;
            }
            case LITERAL_begin:
            case LITERAL_handlers:
                break;
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        {
            switch ( LA(1)) {
            case LITERAL_handlers:
            {
                astFactory.create(LT(1));
                match(LITERAL_handlers);
                astFactory.create(LT(1));
                match(SEMI);
                break;
            }
            case LITERAL_begin:
                break;
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        astFactory.create(LT(1));
        // Parsing ends once begin is matched. This rule reads no tokens after it.
        match(LITERAL_begin);
        loglan_82_AST = (AST)currentAST.root;
        loglan_82_AST = new Loglan82((DeclarationList)d_AST);
        currentAST.root = loglan_82_AST;
        currentAST.child = loglan_82_AST!=null &&loglan_82_AST.getFirstChild()!=null ?
        loglan_82_AST.getFirstChild() : loglan_82_AST;
        currentAST.advanceChildToEnd();
        returnAST = loglan_82_AST;
    }

    /**
     * Parses "names : type" into an InOutPar. "a, b: array_of real" gives InOutPar([a, b], REAL
     * with the array flag set).
     */
    public final void in_out_par() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST in_out_par_AST = null;
        AST ids_AST = null;
        AST t_AST = null;

        identifiers2();
        ids_AST = (AST)returnAST;
        astFactory.create(LT(1));
        match(COLON);
        type_identifier1();
        t_AST = (AST)returnAST;
        in_out_par_AST = (AST)currentAST.root;
        in_out_par_AST = new InOutPar((IdentifiersList)ids_AST, (StringNode)t_AST);
        currentAST.root = in_out_par_AST;
        currentAST.child = in_out_par_AST!=null &&in_out_par_AST.getFirstChild()!=null ?
        in_out_par_AST.getFirstChild() : in_out_par_AST;
        currentAST.advanceChildToEnd();
        returnAST = in_out_par_AST;
    }

    /**
     * Matches "type" followed by a name list as a flat token tree. formal_parameter drops it,
     * while simplified_list_elem keeps it in its own tree.
     */
    public final void type_type() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST type_type_AST = null;
        AST typeAST = null;

        typeAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, typeAST);
        match(LITERAL_type);
        identifiers();
        astFactory.addASTChild(currentAST, returnAST);
        type_type_AST = (AST)currentAST.root;
        returnAST = type_type_AST;
    }

    /**
     * Matches a function-valued parameter, "function name [list] : type", as a flat token tree
     * that uses the plain-token type rule. formal_parameter replaces it with null, so such
     * parameters never reach an InOutParList.
     */
    public final void function_type() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST function_type_AST = null;
        AST functionAST = null;
        AST nameAST = null;

        functionAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, functionAST);
        match(LITERAL_function);
        nameAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, nameAST);
        match(ID);
        simplified_list();
        astFactory.addASTChild(currentAST, returnAST);
        AST tmp74_AST = null;
        tmp74_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp74_AST);
        match(COLON);
        type_identifier();
        astFactory.addASTChild(currentAST, returnAST);
        function_type_AST = (AST)currentAST.root;
        returnAST = function_type_AST;
    }

    /**
     * Matches an optional parenthesised list of elements separated by SEMI. It returns null when
     * the next token is SEMI, RPAREN or COLON. RPAREN covers a parameter such as "(procedure q)"
     * that ends the outer list, and COLON covers a function with no list before its result type.
     */
    public final void simplified_list() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST simplified_list_AST = null;

        switch ( LA(1)) {
        case LPAREN:
        {
            AST tmp75_AST = null;
            tmp75_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp75_AST);
            match(LPAREN);
            simplified_list_elem();
            astFactory.addASTChild(currentAST, returnAST);
            {
                _loop153:
                do {
                    if ((LA(1)==SEMI)) {
                        AST tmp76_AST = null;
                        tmp76_AST = astFactory.create(LT(1));
                        astFactory.addASTChild(currentAST, tmp76_AST);
                        match(SEMI);
                        simplified_list_elem();
                        astFactory.addASTChild(currentAST, returnAST);
                    }
                    else {
                        break _loop153;
                    }

                } while (true);
            }
            AST tmp78_AST = null;
            tmp78_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp78_AST);
            match(RPAREN);
            break;
        }
        case SEMI:
        case RPAREN:
        case COLON:
        {
            break;
        }
        default:
        {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        simplified_list_AST = (AST)currentAST.root;
        returnAST = simplified_list_AST;
    }

    /**
     * Matches "procedure name [list]" as a flat token tree. formal_parameter drops the result.
     */
    public final void procedure_type() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST procedure_type_AST = null;
        AST procedureAST = null;
        AST nameAST = null;

        procedureAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, procedureAST);
        match(LITERAL_procedure);
        nameAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, nameAST);
        match(ID);
        simplified_list();
        astFactory.addASTChild(currentAST, returnAST);
        procedure_type_AST = (AST)currentAST.root;
        returnAST = procedure_type_AST;
    }

    /**
     * Parses an optional mode keyword and then "names : type" groups separated by commas into an
     * InOutParList. "output a: integer, b: real" gives two InOutPar entries. A mode keyword after
     * a comma is not accepted, because in_out_par starts by matching an ID, so a new mode needs
     * its own SEMI-separated group.
     */
    public final void simple_inout() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST simple_inout_AST = null;
        AST p_AST = null;
        AST p2_AST = null;

        {
            switch ( LA(1)) {
            // The mode, "input", "output" or "inout", is consumed
            // and not stored in any InOutPar.
            case LITERAL_input:
            {
                astFactory.create(LT(1));
                match(LITERAL_input);
                break;
            }
            case LITERAL_output:
            {
                astFactory.create(LT(1));
                match(LITERAL_output);
                break;
            }
            case LITERAL_inout:
            {
                astFactory.create(LT(1));
                match(LITERAL_inout);
                break;
            }
            case ID:
                break;
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        in_out_par();
        p_AST = (AST)returnAST;
        LinkedList<InOutPar> list = new LinkedList<InOutPar>();

        // in_out_par always returns an InOutPar, so this cast and the one in the loop hold.
        list.add((InOutPar)p_AST);

        {
            _loop141:
            do {
                if ((LA(1)==COMMA)) {
                    astFactory.create(LT(1));
                    match(COMMA);
                    in_out_par();
                    p2_AST = (AST)returnAST;
                    list.add((InOutPar)p2_AST);
                }
                else {
                    break _loop141;
                }

            } while (true);
        }
        simple_inout_AST = (AST)currentAST.root;
        simple_inout_AST = new InOutParList(list);
        currentAST.root = simple_inout_AST;
        currentAST.child = simple_inout_AST!=null &&simple_inout_AST.getFirstChild()!=null ?
        simple_inout_AST.getFirstChild() : simple_inout_AST;
        currentAST.advanceChildToEnd();
        returnAST = simple_inout_AST;
    }

    /**
     * Returns an InOutParList for input, output, inout or plain named parameters, and null for
     * type, function and procedure parameters. formal_parameters relies on that null to skip them.
     */
    public final void formal_parameter() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST formal_parameter_AST = null;
        AST t_AST = null;

        {
            switch ( LA(1)) {
            case LITERAL_type:
            {
                type_type();
                formal_parameter_AST = (AST)currentAST.root;
                formal_parameter_AST =  null;
                currentAST.root = formal_parameter_AST;
                currentAST.child = formal_parameter_AST!=null &&formal_parameter_AST.getFirstChild()!=null ?
                formal_parameter_AST.getFirstChild() : formal_parameter_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            case LITERAL_function:
            {
                function_type();
                formal_parameter_AST = (AST)currentAST.root;
                formal_parameter_AST =  null;
                currentAST.root = formal_parameter_AST;
                currentAST.child = formal_parameter_AST!=null &&formal_parameter_AST.getFirstChild()!=null ?
                formal_parameter_AST.getFirstChild() : formal_parameter_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            case LITERAL_procedure:
            {
                procedure_type();
                formal_parameter_AST = (AST)currentAST.root;
                formal_parameter_AST =  null;
                currentAST.root = formal_parameter_AST;
                currentAST.child = formal_parameter_AST!=null &&formal_parameter_AST.getFirstChild()!=null ?
                formal_parameter_AST.getFirstChild() : formal_parameter_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            case LITERAL_input:
            case LITERAL_output:
            case ID:
            case LITERAL_inout:
            {
                // ID shares this branch with the mode keywords because simple_inout treats a
                // missing mode as its ID case.
                simple_inout();
                t_AST = (AST)returnAST;
                formal_parameter_AST = (AST)currentAST.root;
                formal_parameter_AST = t_AST;
                currentAST.root = formal_parameter_AST;
                currentAST.child = formal_parameter_AST!=null &&formal_parameter_AST.getFirstChild()!=null ?
                formal_parameter_AST.getFirstChild() : formal_parameter_AST;
                currentAST.advanceChildToEnd();
                break;
            }
            default:
            {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        returnAST = formal_parameter_AST;
    }

    /**
     * Matches "function name : type" with no parameter list, the form allowed inside a simplified
     * list, as a flat token tree.
     */
    public final void simple_function_type() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST simple_function_type_AST = null;
        AST functionAST = null;
        AST nameAST = null;

        functionAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, functionAST);
        match(LITERAL_function);
        nameAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, nameAST);
        match(ID);
        AST tmp90_AST = null;
        tmp90_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp90_AST);
        match(COLON);
        type_identifier();
        astFactory.addASTChild(currentAST, returnAST);
        simple_function_type_AST = (AST)currentAST.root;
        returnAST = simple_function_type_AST;
    }

    /**
     * Matches "procedure name" with no parameter list, the form allowed inside a simplified list.
     */
    public final void simple_procedure_type() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST simple_procedure_type_AST = null;
        AST procedureAST = null;
        AST nameAST = null;

        procedureAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, procedureAST);
        match(LITERAL_procedure);
        nameAST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, nameAST);
        match(ID);
        simple_procedure_type_AST = (AST)currentAST.root;
        returnAST = simple_procedure_type_AST;
    }

    /**
     * Accepts the same kinds of parameter as formal_parameter, but nested function and procedure
     * parameters may not carry their own lists. Every result, including the InOutParList from
     * simple_inout, is kept as a child in a token tree instead of being replaced by null.
     */
    public final void simplified_list_elem() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST simplified_list_elem_AST = null;

        switch ( LA(1)) {
        case LITERAL_type:
        {
            type_type();
            astFactory.addASTChild(currentAST, returnAST);
            simplified_list_elem_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_function:
        {
            simple_function_type();
            astFactory.addASTChild(currentAST, returnAST);
            simplified_list_elem_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_procedure:
        {
            simple_procedure_type();
            astFactory.addASTChild(currentAST, returnAST);
            simplified_list_elem_AST = (AST)currentAST.root;
            break;
        }
        case LITERAL_input:
        case LITERAL_output:
        case ID:
        case LITERAL_inout:
        {
            simple_inout();
            astFactory.addASTChild(currentAST, returnAST);
            simplified_list_elem_AST = (AST)currentAST.root;
            break;
        }
        default:
        {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        returnAST = simplified_list_elem_AST;
    }

    /**
     * The index of each entry is its token type. This is how the token types in the switches map
     * to keywords, so entries must not be reordered without renumbering the token vocabulary.
     */
    public static final String[] _tokenNames = {
        "<0>",
        "EOF",
        "<2>",
        "NULL_TREE_LOOKAHEAD",
        "NUM_REAL",
        "ID",
        "COMMA",
        "\"array_of\"",
        "\"arrayof\"",
        "\"process\"",
        "\"coroutine\"",
        "\"integer\"",
        "\"real\"",
        "\"boolean\"",
        "\"char\"",
        "\"string\"",
        "\"file\"",
        "\"semaphore\"",
        "SEMI",
        "\"signal\"",
        "\"var\"",
        "COLON",
        "\"function\"",
        "\"procedure\"",
        "\"class\"",
        "TAKEN",
        "\"close\"",
        "\"hidden\"",
        "\"handlers\"",
        "\"begin\"",
        "\"end\"",
        "\"unit\"",
        "\"virtual\"",
        "\"const\"",
        "\"program\"",
        "\"block\"",
        "\"type\"",
        "\"inout\"",
        "\"output\"",
        "\"input\"",
        "LPAREN",
        "RPAREN",
        "\"and\"",
        "\"array\"",
        "\"call\"",
        "\"detach\"",
        "\"dim\"",
        "\"do\"",
        "\"else\"",
        "\"fi\"",
        "\"false\"",
        "\"for\"",
        "\"if\"",
        "\"last_will\"",
        "\"od\"",
        "\"or\"",
        "\"read\"",
        "\"readln\"",
        "\"return\"",
        "\"then\"",
        "\"to\"",
        "\"true\"",
        "\"until\"",
        "\"while\"",
        "\"with\"",
        "\"write\"",
        "\"writeln\"",
        "WS",
        "SL_COMMENT",
        "ML_COMMENT",
        "PLUS",
        "MINUS",
        "STAR",
        "SLASH",
        "ASGN",
        "EQ",
        "NEQ",
        "LT",
        "LE",
        "GE",
        "GT",
        "LBRACKET",
        "LBRACKET2",
        "RBRACKET",
        "RBRACKET2",
        "POINTER",
        "AT",
        "DOT",
        "LBRACE",
        "RBRACE",
        "HEX_DIGIT",
        "ESC",
        "CHAR_LITERAL",
        "STRING_LITERAL",
        "DIGIT",
        "EXPONENT",
        "NUM_INT",
        "LETTER",
        "LOWER",
        "NEXTLETTER"
    };

    /**
     * A null map means no token type is tied to a custom node class, so the factory creates its
     * default node for each token.
     */
    protected void buildTokenTypeASTClassMap() {
        tokenTypeToASTClassMap=null;
    }

    // token types 19, 20, 31 and 33, which can start a declaration
    private static final long[] mk_tokenSet_0() {
        // Each set bit marks one token type: bit n of the first word stands for type n, and the
        // second word covers types 64 to 127. The second word is zero, so no type above 63 is a
        // member.
        long[] data = { 10738991104L, 0L};
        return data;
    }
    /**
     * Tested on LA(2) in declarations and on LA(1) in declaration_part. A new declaration keyword
     * needs its bit set here, as well as a case in declaration and in loglan_82's declaration
     * switch.
     */
    public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());

    /**
     * Each parser instance keeps its own path. module_declaration moves it forward on entering a
     * unit and back on leaving it, so it follows the unit nesting during a parse.
     */
    private UnitPath unitPath = new UnitPath();

    /**
     * Returns the field itself, so the caller sees the same object that module_declaration
     * updates.
     */
    public UnitPath getUnitPath() {
        return unitPath;
    }
}
