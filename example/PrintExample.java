/*
 * Builds by hand the syntax tree of a small C file and prints it to standard output with
 * CodePrinter. The file has an include of stdio.h, a LIMIT define, a two-field Point struct, and
 * the functions clamp and main. Each array in the tree is paired with a last-index field that must
 * be set to its length minus one, because the node classes default it to -1, meaning none. Uses of
 * a name are Identifier nodes that point back at their Declaration object, so one declaration
 * serves both where it is declared and where it is referenced.
 */
import com.fenreren.printer.CodePrinter;
import com.fenreren.printer.ast.Binary;
import com.fenreren.printer.ast.Block;
import com.fenreren.printer.ast.Call;
import com.fenreren.printer.ast.Declaration;
import com.fenreren.printer.ast.FieldDeclaration;
import com.fenreren.printer.ast.Function;
import com.fenreren.printer.ast.Identifier;
import com.fenreren.printer.ast.IfStatement;
import com.fenreren.printer.ast.Literal;
import com.fenreren.printer.ast.LocalDeclaration;
import com.fenreren.printer.ast.Node;
import com.fenreren.printer.ast.NodeTable;
import com.fenreren.printer.ast.Operator;
import com.fenreren.printer.ast.ParameterDeclaration;
import com.fenreren.printer.ast.ReturnStatement;
import com.fenreren.printer.ast.Statement;
import com.fenreren.printer.ast.StructDeclaration;
import com.fenreren.printer.ast.StructType;
import com.fenreren.printer.ast.TranslationUnit;
import com.fenreren.printer.ast.Type;
import com.fenreren.printer.ast.preprocessor.Define;
import com.fenreren.printer.ast.preprocessor.Include;
import com.fenreren.printer.ast.preprocessor.IncludeFile;

/**
 * Builds a small C file as a syntax tree and prints it with CodePrinter.
 */
public class PrintExample {

	public static void main(final String[] args) {
		// One Type instance is shared by every int field, parameter and return type, so renaming
		// it renames all of them.
		final Type intType = new Type();
		intType.name = "int";

		final Include include = new Include();
		include.file = new IncludeFile();
		include.file.baseName = "stdio";
		include.file.extension = ".h";

		final Define limit = new Define();
		limit.name = "LIMIT";
		limit.value = "10";

		final StructType pointType = new StructType();
		pointType.name = "Point";
		pointType.fields = new FieldDeclaration[] {new FieldDeclaration(), new FieldDeclaration()};
		// This is the index of the last field, so it is 1 for two fields; left at -1, the struct
		// would have no fields.
		pointType.lastFieldIndex = 1;
		final String[] fieldNames = {"x", "y"};
		// The pre-increment from -1 runs the body for i = 0 and i = 1, then stops when 2 < 2
		// fails.
		for (int i = -1; ++i < 2;) {
			pointType.fields[i].type = intType;
			// Declaration names are char arrays, unlike the String names of Function and Type.
			pointType.fields[i].name = fieldNames[i].toCharArray();
		}
		final StructDeclaration point = new StructDeclaration();
		point.structType = pointType;
		// With a body, StructDeclaration.needsSeparator returns true, so the struct gets blank
		// lines around it at the top level.
		point.withBody = true;

		// int clamp(int value, int limit): keeps value at most limit
		final Function clamp = new Function();
		clamp.name = "clamp";
		clamp.returnType = intType;
		clamp.parameters = new ParameterDeclaration[] {new ParameterDeclaration(), new ParameterDeclaration()};
		clamp.lastParameterIndex = 1;
		clamp.parameters[0].type = intType;
		clamp.parameters[0].name = "value".toCharArray();
		clamp.parameters[1].type = intType;
		clamp.parameters[1].name = "limit".toCharArray();
		final LocalDeclaration result = new LocalDeclaration();
		result.type = intType;
		result.name = "result".toCharArray();
		// The initializer refers to the parameter's Declaration object itself rather than to a
		// copy of its name.
		result.initializer = name(clamp.parameters[0]);
		final Binary above = new Binary();
		above.left = name(result);
		above.operator = Operator.Greater;
		above.right = name(clamp.parameters[1]);
		final IfStatement check = new IfStatement();
		check.condition = above;
		// Both branches return: limit when result > limit, otherwise result.
		check.thenStatement = returnOf(name(clamp.parameters[1]));
		check.elseStatement = returnOf(name(result));
		final Block clampBody = new Block();
		// Block keeps declarations apart from statements, so result goes here and not among the
		// statements.
		clampBody.declarations = new Node[] {result};
		clampBody.lastDeclarationIndex = 0;
		clampBody.statements = new Statement[] {check};
		clampBody.lastStatementIndex = 0;
		clamp.body = clampBody;

		// int main(void): returns clamp(42, LIMIT)
		final Function main = new Function();
		// parameters stays null and lastParameterIndex stays -1, so main has no parameters.
		main.name = "main";
		main.returnType = intType;
		final Call call = new Call();
		// The call refers to the clamp Function node, not to a name string.
		call.function = clamp;
		// LIMIT is a Literal, so it is printed as raw text and is not linked to the Define node.
		call.arguments = new Node[] {literal("42"), literal("LIMIT")};
		call.lastArgumentIndex = 1;
		final Block mainBody = new Block();
		mainBody.statements = new Statement[] {returnOf(call)};
		mainBody.lastStatementIndex = 0;
		main.body = mainBody;

		final TranslationUnit unit = new TranslationUnit();
		unit.content = new NodeTable();
		// Two rows: the preprocessor directives first, then the struct and the functions.
		unit.content.nodes = new Node[][] {{include, limit}, {point, clamp, main}};
		// These are the last indexes of rows holding 2 and 3 nodes.
		unit.content.lastIndexes = new int[] {1, 2};
		final CodePrinter printer = new CodePrinter();
		printer.setNewline("\n");
		printer.visitBody(unit);
		// print(Object) prints the printer's string form, which holds the text it built.
		System.out.print(printer);
	}

	/**
	 * Wraps a declaration in an Identifier, so a use shares the declaration's name.
	 */
	private static Identifier name(final Declaration declaration) {
		final Identifier id = new Identifier();
		id.declaration = declaration;
		return id;
	}

	private static Literal literal(final String value) {
		final Literal literal = new Literal();
		literal.value = value;
		return literal;
	}

	private static ReturnStatement returnOf(final Node value) {
		final ReturnStatement ret = new ReturnStatement();
		ret.value = value;
		return ret;
	}
}
