package ixlenex.test;

import ixlenex.core.FixCheckResult;
import ixlenex.core.IxleNex;

import java.io.File;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;

import util.ASTNodeFinder;
import util.ASTNodeLoader;

/**
 * Manual run of IxleNex with eight arguments; the query fragment comes from a token range of
 * the fixed file.
 */
public class IxleNexTest
{
    public static void main(String[] args)
    {
        String fixfpath = args[0];         // bug-fixed version file 
        String fixloc = args[1];           // location info of fix tk
        int tk_start = Integer.parseInt(args[2]);
        int tk_end = Integer.parseInt(args[3]);
        String tfpath = args[4];           // buggy version file
        String tloc = args[5];             // location info of fix cpt
        String cfpath = args[6];           // candidate file
        String cloc = args[7];             // candidate location

        File fix_f = new File(fixfpath);

        CompilationUnit fix_cu = (CompilationUnit)ASTNodeLoader.getResolvedASTNode(fix_f);

        // Only the first node at the fix location is used; an empty result throws.
        ASTNode fix_node = ASTNodeFinder.find(fix_cu, fixloc).get(0);

        IxleNex fix_checker = new IxleNex(fix_node, tk_start, tk_end);

        // The buggy file and its location feed renaming; the candidate file and location are
        // searched for matches.
        FixCheckResult fcr = fix_checker.check(tfpath, tloc, cfpath, cloc);

        System.out.println("--- Fix Check Result ---");
        System.out.println("Contains Exact Match:" + fcr.containsExactMatch());
        System.out.println("Contains Renamed Match:" + fcr.containsRenamedMatch());
        System.out.println("Contains Abstracted Match:" + fcr.containsAbstractedMatch());
    }
}
