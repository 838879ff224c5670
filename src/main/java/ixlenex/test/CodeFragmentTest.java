/*
 * Builds a code fragment from a token range of the first node at a given location and prints its
 * four string forms, separated by blank lines.
 */
package ixlenex.test;

import ixlenex.core.CodeFragment;
import ixlenex.core.CodeFragmentFactory;

import java.io.File;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;

import util.ASTNodeFinder;
import util.ASTNodeLoader;

public class CodeFragmentTest
{
    public static void main(String[] args)
    {
        // The arguments are the file, the node location, and the inclusive start and end token
        // indices. An out-of-range pair prints empty strings.
        String fixfile_path = args[0];
        String fixcpt_loc = args[1];
        int start = Integer.parseInt(args[2]);
        int end = Integer.parseInt(args[3]);

        File fixfile = new File(fixfile_path);
        CompilationUnit cu = (CompilationUnit)ASTNodeLoader
            .getResolvedASTNode(fixfile);

        ASTNode fixcpt_node = ASTNodeFinder.find(cu, fixcpt_loc).get(0);

        CodeFragment fixcpt = CodeFragmentFactory.getCodeFragment(fixcpt_node, start, end);

        System.out.println(fixcpt.getOriginalString() + "\n");
        System.out.println(fixcpt.getNormalizedString() + "\n");
        System.out.println(fixcpt.getOriginalCompactString() + "\n");
        System.out.println(fixcpt.getNormalizedCompactString());
    }
}
