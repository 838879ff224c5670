package ixlenex.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.junit.Test;

import util.ASTNodeFinder;
import util.ASTNodeLoader;

public class IxleNexCheckTest
{
    private static final String RES = "src/test/resources/";

    @Test
    public void findsFixUnderOtherNamesByRenamedAndAbstractedMatch()
    {
        CompilationUnit fix_cu = (CompilationUnit)ASTNodeLoader.getResolvedASTNode(new File(RES + "Fixed.java"));
        IxleNex fix_checker = new IxleNex(ASTNodeFinder.find(fix_cu, "slc:8,8").get(0), 2, 4);

        // Candidate.java has the fixed if statement with sum and n in place of total and count, so
        // no exact match is expected, but both a renamed and an abstracted match are.
        FixCheckResult fcr = fix_checker.check(RES + "Buggy.java", "slc:8,8", RES + "Candidate.java", "slc:8,8");
        assertFalse(fcr.containsExactMatch());
        assertTrue(fcr.containsRenamedMatch());
        assertTrue(fcr.containsAbstractedMatch());

        // The fix compared with itself is expected to match exactly.
        assertTrue(fix_checker.check(RES + "Buggy.java", "slc:8,8", RES + "Fixed.java", "slc:8,8")
                .containsExactMatch());

        FixCheckResult none = fix_checker.check(RES + "Buggy.java", "slc:8,8", RES + "Missing.java", "slc:8,8");
        assertFalse(none.containsExactMatch() || none.containsRenamedMatch() || none.containsAbstractedMatch());

        // Only the last constructor argument differs from fix_checker, and with it the test
        // expects no match of any kind.
        FixCheckResult empty = new IxleNex(ASTNodeFinder.find(fix_cu, "slc:8,8").get(0), 2, 999)
            .check(RES + "Buggy.java", "slc:8,8", RES + "Candidate.java", "slc:8,8");
        assertFalse(empty.containsExactMatch() || empty.containsRenamedMatch() || empty.containsAbstractedMatch());
    }
}
