package util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.compiler.IScanner;
import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jdt.core.compiler.InvalidInputException;
import org.eclipse.jdt.core.dom.ASTNode;

/**
 * Splits a node's code into Java tokens, without whitespace or comments.
 */
public class CodeTokenGenerator
{
    /**
     * Tokens of the node's printed form in order, e.g. "x = y;" gives "x", "=", "y", ";".
     */
    public List<CodeToken> getCTs(ASTNode node)
    {
        List<CodeToken> ct_list = new ArrayList<>();
        // Comments and whitespace are not tokenized; source level 17 matches the parser.
        IScanner scanner = ToolFactory.createScanner(false, false, false, JavaCore.VERSION_17);
        // toString prints a normalized form, so token texts and spacing follow that print, not the
        // file, and carry no usable source offsets.
        scanner.setSource(node.toString().toCharArray());
        try
        {
            for (int kind = scanner.getNextToken(); kind != ITerminalSymbols.TokenNameEOF; 
                    kind = scanner.getNextToken())
            {
                ct_list.add(new CodeToken(new String(scanner.getCurrentTokenSource()), kind));
            }
        }
        catch (InvalidInputException e)
        {
            // Tokens up to the invalid input are kept.
        }
        return ct_list;
    }
}
