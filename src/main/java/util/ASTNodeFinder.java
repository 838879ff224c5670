package util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Finds nodes by location: items "slc:LINE,COLUMN" joined by ";", line counted from 1 and column
 * from 0, each naming where a node starts.
 */
public class ASTNodeFinder
{
    private static Pattern loc_ptn = Pattern.compile("slc:(\\d+),(\\d+)");

    /**
     * One entry per item, in order: the outermost node starting there, or null where none does.
     * A malformed loc or a null cu gives an empty list.
     */
    public static List<ASTNode> find(CompilationUnit cu, String loc)
    {
        List<ASTNode> found_nodes = new ArrayList<>();
        // A null unit comes from an unreadable file.
        if (cu == null || loc == null)
        {
            return found_nodes;
        }

        List<Integer> positions = new ArrayList<>();
        // All items are parsed before any lookup, so one malformed item yields an empty list
        // rather than a partial one.
        for (String item : loc.split(";"))
        {
            Matcher m = loc_ptn.matcher(item.trim());
            if (!m.matches())
            {
                return found_nodes;
            }
            // getPosition gives -1 for a line or column outside the unit, which becomes a null
            // entry below.
            positions.add(cu.getPosition(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        }

        for (int pos : positions)
        {
            found_nodes.add(pos < 0 ? null : findAt(cu, pos));
        }
        return found_nodes;
    }

    private static ASTNode findAt(CompilationUnit cu, int pos)
    {
        ASTNode[] found = new ASTNode[1];
        cu.accept(new ASTVisitor()
        {
            @Override
            public boolean preVisit2(ASTNode node)
            {
                int start = node.getStartPosition();
                // Nodes not covering pos are pruned, and once a node is found so is everything
                // else; in preorder the first node starting at pos is the outermost.
                if (found[0] != null || start > pos || pos >= start + node.getLength())
                {
                    return false;
                }
                if (start == pos)
                {
                    found[0] = node;
                    return false;
                }
                return true;
            }
        });
        return found[0];
    }
}
