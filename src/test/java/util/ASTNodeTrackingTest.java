/*
 * Checks that a root-to-node path taken in Fixed.java leads back to the same node, and to the
 * matching node in a copy with total renamed to sum. The same path is expected to give null in a
 * unit without that node. Also checks lookup by location, one result per item.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.junit.Test;

public class ASTNodeTrackingTest
{
    private static final File FIXED = new File("src/test/resources/Fixed.java");

    @Test
    public void tracksNodeInSameUnitAndInRenamedCopy()
    {
        CompilationUnit cu = (CompilationUnit)ASTNodeLoader.getASTNode(FIXED);
        ASTNode tnode = ASTNodeFinder.find(cu, "slc:10,12").get(0);
        List<TrackLoc> track_locs = ASTNodeTracker.getTrackLocs(tnode);

        assertSame(tnode, ASTNodeTracker.track(cu, track_locs));

        // Renaming keeps the tree's shape, so the same steps reach the renamed statement.
        String renamed_text = ASTNodeLoader.readText(FIXED).replace("total", "sum");
        CompilationUnit rcu = (CompilationUnit)ASTNodeLoader.getResolvedASTNode("R.java", renamed_text);
        assertEquals("sum=sum / count;\n", ASTNodeTracker.track(rcu, track_locs).toString());

        CompilationUnit ocu = (CompilationUnit)ASTNodeLoader.getResolvedASTNode("O.java", "class O { }");
        // The path asks for the third body declaration (the method after two fields), and class O
        // has none, so track returns null.
        assertNull(ASTNodeTracker.track(ocu, track_locs));
    }

    @Test
    public void findsOutermostNodePerItemAndRejectsMalformedLoc()
    {
        CompilationUnit cu = (CompilationUnit)ASTNodeLoader.getASTNode(FIXED);

        // Column 13 falls inside "total", where no node starts, so the second entry is null while
        // the list still holds two entries.
        List<ASTNode> found_nodes = ASTNodeFinder.find(cu, "slc:10,12;slc:10,13");
        assertEquals(2, found_nodes.size());
        assertEquals("total=total / count;\n", found_nodes.get(0).toString());
        assertNull(found_nodes.get(1));

        // A "line:" item does not match the slc pattern, so the whole result is empty rather than
        // a list of nulls.
        assertTrue(ASTNodeFinder.find(cu, "line:10,12").isEmpty());
    }
}
