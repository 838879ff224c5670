package rename;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.SimpleName;

import util.ASTNodeFinder;
import util.ASTNodeLoader;
import util.CodeToken;
import util.CodeTokenGenerator;
import util.ParameterizedCodeTokenGenerator;

/**
 * Renames the names of candidate code to the names that the buggy code uses in the same places,
 * as if the candidate were reused in the buggy file.
 */
public class Renamer
{
    private CodeTokenGenerator ctgen = new CodeTokenGenerator();
    private ParameterizedCodeTokenGenerator pctgen = new ParameterizedCodeTokenGenerator();

    /**
     * One entry: the candidate file's text with the paired names renamed inside the code at cloc
     * only; the text is unchanged when the buggy file can't be read or a location finds no node.
     */
    public List<String> rename(String bfpath, String bloc, String cfpath, String cloc)
    {
        // An unreadable candidate becomes empty text, so the result still holds exactly one entry.
        String ctext = ASTNodeLoader.readText(new File(cfpath));
        if (ctext == null)
        {
            ctext = "";
        }
        List<String> rcf_texts = new ArrayList<>();
        rcf_texts.add(ctext);

        // An unreadable buggy file gives a null unit, which the finder turns into an empty list,
        // so the unchanged text is returned below.
        List<ASTNode> bnodes = ASTNodeFinder.find(
                (CompilationUnit)ASTNodeLoader.getResolvedASTNode(new File(bfpath)), bloc);
        List<ASTNode> cnodes = ASTNodeFinder.find(
                (CompilationUnit)ASTNodeLoader.getResolvedASTNode(cfpath, ctext), cloc);
        // The finder leaves null where no node starts at a location; such items drop out of both
        // pairing and renaming.
        bnodes.removeIf(Objects::isNull);
        cnodes.removeIf(Objects::isNull);
        if (bnodes.isEmpty() || cnodes.isEmpty())
        {
            return rcf_texts;
        }

        Map<String, String> name_map = pairNames(bnodes, cnodes);

        // Keyed by start position, so a name inside two nested locations is renamed once.
        TreeMap<Integer, SimpleName> renamed_names = new TreeMap<>();
        // Every occurrence of a paired identifier inside the candidate nodes is renamed, even one
        // the alignment never touched, because matching is by identifier text, not by binding.
        for (ASTNode cnode : cnodes)
        {
            cnode.accept(new ASTVisitor()
            {
                @Override
                public boolean visit(SimpleName name)
                {
                    if (name_map.containsKey(name.getIdentifier()))
                    {
                        renamed_names.put(name.getStartPosition(), name);
                    }
                    return false;
                }
            });
        }

        // From the end backwards, so earlier positions stay valid.
        StringBuilder sb = new StringBuilder(ctext);
        for (SimpleName name : renamed_names.descendingMap().values())
        {
            // Positions come from parsing ctext itself, so they index sb directly.
            sb.replace(name.getStartPosition(), name.getStartPosition() + name.getLength(), 
                    name_map.get(name.getIdentifier()));
        }
        rcf_texts.set(0, sb.toString());
        return rcf_texts;
    }

    /**
     * Aligns the parameterized tokens of both codes as a longest common subsequence; each aligned
     * placeholder pairs the candidate's name with the buggy name, first pairing kept.
     */
    private Map<String, String> pairNames(List<ASTNode> bnodes, List<ASTNode> cnodes)
    {
        // The plain and parameterized lists run one for one, so index j of cpct_list is the token
        // whose original text is cct_list.get(j).
        List<CodeToken> bct_list = new ArrayList<>(), bpct_list = new ArrayList<>();
        List<CodeToken> cct_list = new ArrayList<>(), cpct_list = new ArrayList<>();
        for (ASTNode bnode : bnodes)
        {
            bct_list.addAll(ctgen.getCTs(bnode));
            bpct_list.addAll(pctgen.getCTs(bnode));
        }
        for (ASTNode cnode : cnodes)
        {
            cct_list.addAll(ctgen.getCTs(cnode));
            cpct_list.addAll(pctgen.getCTs(cnode));
        }

        // lcs[i][j]: length of the longest common subsequence of the suffixes from i and j
        int bsize = bpct_list.size(), csize = cpct_list.size();
        // The extra row and column stay zero as the empty-suffix base. E.g. "$v = $v" against "$v
        // = $v ;" gives lcs[0][0] = 3.
        int[][] lcs = new int[bsize + 1][csize + 1];
        for (int i = bsize - 1; i >= 0; i--)
        {
            for (int j = csize - 1; j >= 0; j--)
            {
                lcs[i][j] = bpct_list.get(i).getText().equals(cpct_list.get(j).getText()) 
                    ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }

        Map<String, String> name_map = new HashMap<>();
        int i = 0, j = 0;
        // Walks one longest common subsequence; on a tie the buggy token is skipped first. With
        // the test files, "if ( $v >= 0 )" against "if ( $v > 0 )" skips ">=" and ">", pairing n
        // with count and sum with total.
        while (i < bsize && j < csize)
        {
            String ptext = bpct_list.get(i).getText();
            if (ptext.equals(cpct_list.get(j).getText()))
            {
                if (ptext.startsWith("$"))
                {
                    // Only equal placeholders align, so a variable never pairs with a method or
                    // type name.
                    name_map.putIfAbsent(cct_list.get(j).getText(), bct_list.get(i).getText());
                }
                i++;
                j++;
            }
            else if (lcs[i + 1][j] >= lcs[i][j + 1])
            {
                i++;
            }
            else
            {
                j++;
            }
        }
        return name_map;
    }
}
