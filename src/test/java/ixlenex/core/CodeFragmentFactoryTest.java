/*
 * Writes a small Java class to a temporary file before each test, finds statements in it by "slc"
 * location, and checks the strings a code fragment renders. One test checks a token range in four
 * forms and that bad ranges render empty. The other checks that placeholders follow bindings in a
 * resolved unit and the node's place in the tree in an unbound one.
 */
package ixlenex.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.ASTNodeFinder;
import util.ASTNodeLoader;

public class CodeFragmentFactoryTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File src_f;

    @Before
    public void writeSource() throws Exception
    {
        src_f = tmp.newFile("K.java");
        // Widget, maker and size are declared nowhere, so their names have no bindings even when
        // the unit is resolved.
        FileUtils.writeStringToFile(src_f, "class K\n{\n    int total, count;\n    void f()\n    {\n"
                + "        total = Math.max(total, count);\n"
                + "        Widget w = maker.make(size);\n    }\n}\n", StandardCharsets.UTF_8);
    }

    private static ASTNode find(ASTNode cu, String loc)
    {
        // Takes the entry for the single location item, which is null when no node starts there.
        return ASTNodeFinder.find((CompilationUnit)cu, loc).get(0);
    }

    @Test
    public void rendersTokenRangeInFourForms()
    {
        ASTNode node = find(ASTNodeLoader.getResolvedASTNode(src_f), "slc:6,8");

        CodeFragment cf = CodeFragmentFactory.getCodeFragment(node, 1, 2);
        // Both ends are token indices and both are included: 1 and 2 select "=" and "Math".
        assertEquals("= Math", cf.getOriginalString());
        assertEquals("= $t", cf.getNormalizedString());
        assertEquals("=Math", cf.getOriginalCompactString());
        assertEquals("=$t", cf.getNormalizedCompactString());

        // A start after the end, and an end of 12 past the last index 10, are both expected to
        // give empty strings in every form.
        for (CodeFragment empty : new CodeFragment[] {CodeFragmentFactory.getCodeFragment(node, 2, 1),
                CodeFragmentFactory.getCodeFragment(node, 0, 12)})
        {
            assertEquals("", empty.getOriginalString() + empty.getNormalizedString()
                    + empty.getOriginalCompactString() + empty.getNormalizedCompactString());
        }
    }

    @Test
    public void placeholdersComeFromBindingsElseFromPlace()
    {
        ASTNode resolved = find(ASTNodeLoader.getResolvedASTNode(src_f), "slc:6,8");
        // With bindings, Math resolves to a type ($t), max to a method ($m) and total and count to
        // fields ($v).
        assertEquals("$v = $t . $m ( $v , $v ) ;",
                CodeFragmentFactory.getCodeFragment(resolved).getNormalizedString());

        // Without bindings, Widget sits in a type ($t) and make is a method invocation's name
        // ($m); the rest fall back to $v.
        ASTNode unresolved = find(ASTNodeLoader.getASTNode(src_f), "slc:7,8");
        assertEquals("$t $v = $v . $m ( $v ) ;",
                CodeFragmentFactory.getCodeFragment(unresolved).getNormalizedString());
    }
}
