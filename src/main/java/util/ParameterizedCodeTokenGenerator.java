package util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.compiler.ITerminalSymbols;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.MethodReference;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SuperMethodInvocation;
import org.eclipse.jdt.core.dom.Type;

/**
 * Gives the same tokens as CodeTokenGenerator, one for one, with each identifier replaced by $m
 * (method), $t (type) or $v (anything else).
 */
public class ParameterizedCodeTokenGenerator extends CodeTokenGenerator
{
    @Override
    public List<CodeToken> getCTs(ASTNode node)
    {
        List<SimpleName> names = new ArrayList<>();
        // Names are collected in tree preorder; the matching below relies on the printed tokens
        // listing them in the same order.
        node.accept(new ASTVisitor()
        {
            @Override
            public boolean visit(SimpleName name)
            {
                names.add(name);
                return false;
            }
        });

        List<CodeToken> pct_list = new ArrayList<>();
        int next_name = 0;
        for (CodeToken ct : super.getCTs(node))
        {
            // Each identifier takes the next name of the same text in tree order; one that no
            // name stands for (a contextual keyword) stays as it is.
            int i = (ct.kind == ITerminalSymbols.TokenNameIdentifier) ? next_name : names.size();
            // Searching forward from next_name skips names that print as no identifier; an
            // identifier with no remaining match keeps its text and leaves next_name as is. E.g.
            // "total = Math.max(total, count);" gives "$v = $t . $m ( $v , $v ) ;".
            while (i < names.size() && !names.get(i).getIdentifier().equals(ct.text))
            {
                i++;
            }
            if (i < names.size())
            {
                // Only the text changes, so both token lists stay one for one.
                pct_list.add(new CodeToken(getPlaceholder(names.get(i)), ct.kind));
                next_name = i + 1;
            }
            else
            {
                pct_list.add(ct);
            }
        }
        return pct_list;
    }

    /**
     * Kind of the name from its binding where it resolves, else from its place in the tree.
     */
    private static String getPlaceholder(SimpleName name)
    {
        IBinding binding = name.resolveBinding();
        if (binding != null)
        {
            if (binding.getKind() == IBinding.METHOD)
            {
                return "$m";
            }
            return (binding.getKind() == IBinding.TYPE) ? "$t" : "$v";
        }

        // Without a binding, the name's place decides. E.g. unresolved "Widget w =
        // maker.make(size);" gives "$t $v = $v . $m ( $v ) ;", since maker is the invocation's
        // expression, not its name.
        ASTNode parent = name.getParent();
        boolean is_name_prop = "name".equals(name.getLocationInParent().getId());
        if (is_name_prop && (parent instanceof MethodDeclaration || parent instanceof MethodInvocation
                || parent instanceof SuperMethodInvocation || parent instanceof MethodReference))
        {
            return "$m";
        }
        if (is_name_prop && parent instanceof AbstractTypeDeclaration)
        {
            return "$t";
        }
        while (parent instanceof Name)
        {
            parent = parent.getParent();
        }
        return (parent instanceof Type) ? "$t" : "$v";
    }
}
