package util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;

/**
 * Parses Java source into a compilation unit at Java 17 source level, with or without bindings.
 */
public class ASTNodeLoader
{
    /**
     * Compilation unit of the file, without bindings; null when the file can't be read.
     */
    public static ASTNode getASTNode(File f)
    {
        String text = readText(f);
        return (text == null) ? null : parse(f.getPath(), text, false);
    }

    /**
     * Compilation unit of the file, with bindings resolved; null when the file can't be read.
     */
    public static ASTNode getResolvedASTNode(File f)
    {
        String text = readText(f);
        return (text == null) ? null : parse(f.getPath(), text, true);
    }

    /**
     * Compilation unit of the given text, with bindings resolved; the path only names the unit.
     */
    public static ASTNode getResolvedASTNode(String fpath, String text)
    {
        return parse(fpath, text, true);
    }

    /**
     * Content of the file as UTF-8, or null when it can't be read.
     */
    public static String readText(File f)
    {
        try
        {
            // Any IOException, including a missing file, gives null.
            return FileUtils.readFileToString(f, StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private static ASTNode parse(String fpath, String text, boolean resolve)
    {
        ASTParser parser = ASTParser.newParser(AST.JLS17);
        Map<String, String> options = JavaCore.getOptions();
        // Compliance options at 17 make the parser accept the same syntax as the JLS17 AST level.
        JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
        parser.setCompilerOptions(options);
        parser.setKind(ASTParser.K_COMPILATION_UNIT);
        parser.setSource(text.toCharArray());
        if (resolve)
        {
            parser.setResolveBindings(true);
            // Recovery gives bindings to names that do not fully resolve instead of leaving them
            // null.
            parser.setBindingsRecovery(true);
            // Includes the running VM's system classes, so JDK names such as Math resolve; no
            // other classpath or source folder is given.
            parser.setEnvironment(null, null, null, true);
            // Resolving bindings from source text needs a unit name; fpath serves only as that
            // name.
            parser.setUnitName(fpath);
        }
        return parser.createAST(null);
    }
}
