/*
 * Builds small syntax trees by hand and checks the exact C text a CodePrinter writes for each, one
 * test per group of node kinds. Most checks go through print, which makes a fresh printer with a
 * plain \n newline, lets the node accept it and reads the text back, so no printer state carries
 * over between checks. The helpers fill the public fields each node needs, including the
 * last-index fields that bound how many array entries are printed. The final test drives one
 * printer by hand to cover the newline setting, an overridden inline keyword, resetting the output
 * and the error on an unknown member-access kind.
 */
package com.fenreren.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenreren.printer.ast.*;
import com.fenreren.printer.ast.preprocessor.*;
import com.fenreren.printer.ast.special.Attribute;
import com.fenreren.printer.ast.special.RawText;
import com.fenreren.sp.compiler.obfs.common.util.errors.UnexpectedValueException;

import org.junit.Test;

/**
 * One test for each kind of C that CodePrinter prints, with the rules that it rests on.
 */
public class CodePrinterTest {

	/**
	 * Shared by every int declaration and parameter in these tests.
	 */
	private static final Type INT = type("int");

	private static String print(final Node node) {
		final CodePrinter printer = new CodePrinter();
		// Fixes line breaks to \n so the expected strings below can spell them out.
		printer.setNewline("\n");
		node.accept(printer);
		return printer.toString();
	}

	private static Type type(final String name) {
		final Type type = new Type();
		type.name = name;
		return type;
	}

	private static Literal literal(final String value) {
		final Literal literal = new Literal();
		literal.value = value;
		return literal;
	}

	/**
	 * Generic so the caller gets back the same declaration subclass, ready for its own fields; the
	 * name is stored as a char array.
	 */
	private static <D extends Declaration> D declare(final D declaration, final Type type, final String name) {
		declaration.type = type;
		declaration.name = name.toCharArray();
		return declaration;
	}

	/**
	 * Each call makes a new int local declaration, so the identifier prints just the given name.
	 */
	private static Identifier name(final String name) {
		final Identifier id = new Identifier();
		id.declaration = declare(new LocalDeclaration(), INT, name);
		return id;
	}

	private static Binary binary(final Node left, final Operator operator, final Node right) {
		final Binary binary = new Binary();
		binary.left = left;
		binary.operator = operator;
		binary.right = right;
		return binary;
	}

	private static Unary unary(final Operator operator, final Node operand, final boolean prefix) {
		final Unary unary = new Unary();
		unary.operator = operator;
		unary.operand = operand;
		unary.prefix = prefix;
		return unary;
	}

	private static Assignment assign(final Node left, final Node right) {
		final Assignment assignment = new Assignment();
		assignment.left = left;
		assignment.right = right;
		return assignment;
	}

	/**
	 * Sets each last index to length - 1, so an empty array gives -1 and nothing is printed for
	 * that part, as the empty body of f shows.
	 */
	private static Block block(final Node[] declarations, final Statement... statements) {
		final Block block = new Block();
		block.declarations = declarations;
		block.lastDeclarationIndex = declarations.length - 1;
		block.statements = statements;
		block.lastStatementIndex = statements.length - 1;
		return block;
	}

	/**
	 * Chooses void as the return type when there are no parameters and int otherwise; body may be
	 * null for nodes that print only a signature.
	 */
	private static Function function(final String name, final Node body, final ParameterDeclaration... parameters) {
		final Function function = new Function();
		function.name = name;
		function.returnType = type(parameters.length == 0 ? "void" : "int");
		function.parameters = parameters;
		function.lastParameterIndex = parameters.length - 1;
		function.body = body;
		return function;
	}

	@Test
	public void printsATranslationUnit() {
		final Include include = new Include();
		include.file = new IncludeFile();
		include.file.baseName = "stdio";
		include.file.extension = ".h";
		final TranslationUnit unit = new TranslationUnit();
		unit.content = new NodeTable();
		unit.content.nodes = new Node[][] {
				{declare(new VariableDeclaration(), INT, "a"), function("f", block(new Node[0])), declare(new VariableDeclaration(), INT, "b"), literal("unread")},
				{include}};
		// Only indexes 0 to 2 of the first row are printed, so the "unread" literal past
		// lastIndexes[0] never appears; the second row prints its single include.
		unit.content.lastIndexes = new int[] {2, 0};
		final CodePrinter printer = new CodePrinter();
		printer.setNewline("\n");
		// visitBody is called on the unit directly rather than through accept.
		printer.visitBody(unit);
		// A blank line separates the function from its neighbours, plain declarations end with a
		// semicolon, and f with no parameters prints its list as (void).
		assertEquals("int a;\n\nvoid f(void)\n{\n}\n\nint b;\n#include <stdio.h>\n", printer.toString());
	}

	@Test
	public void printsPreprocessorLines() {
		final Include include = new Include();
		include.file = new IncludeFile();
		include.file.folders = new String[] {"sys"};
		include.file.baseName = "types";
		include.file.extension = ".h";
		// The folders are joined with '/' and the whole path goes inside angle brackets.
		assertEquals("#include <sys/types.h>", print(include));
		final Define define = new Define();
		define.name = "MAX";
		// With neither expression nor value set, the define still ends with a space after the
		// name.
		assertEquals("#define MAX ", print(define));
		define.expression = binary(literal("1"), Operator.LeftShift, literal("4"));
		// A binary expression is printed in parentheses after the name.
		assertEquals("#define MAX (1 << 4)", print(define));
		define.value = "16";
		define.documentation = new Comment();
		((Comment) define.documentation).text = "largest";
		// Once value is set it is printed in place of the expression, and the documentation
		// comment comes on its own line before the directive.
		assertEquals("/* largest */\n#define MAX 16", print(define));
		final Ifdef ifdef = new Ifdef();
		ifdef.name = "A".toCharArray();
		final Ifndef ifndef = new Ifndef();
		ifndef.name = "B".toCharArray();
		final Pragma pragma = new Pragma();
		pragma.text = "once";
		final ErrorDirective error = new ErrorDirective();
		error.message = "old";
		final ExternC open = new ExternC();
		open.opening = true;
		// ExternC prints with a leading tab, opening true giving the brace line and the default
		// giving the closing brace; an ErrorDirective with isError unset prints #warning with its
		// message in quotes.
		assertEquals("#ifdef A|#ifndef B|#endif|#pragma once|#warning \"old\"|\textern \"C\" {|\t}",
				String.join("|", print(ifdef), print(ifndef), print(new Endif()), print(pragma), print(error), print(open), print(new ExternC())));
		error.isError = true;
		// Setting isError switches the keyword to #error.
		assertEquals("#error \"old\"", print(error));
	}

	@Test
	public void printsAFunctionAndItsPrototype() {
		final ReturnStatement ret = new ReturnStatement();
		ret.value = binary(name("a"), Operator.Plus, name("b"));
		final Function add = function("add", block(new Node[0], ret),
				declare(new ParameterDeclaration(), INT, "a"), declare(new ParameterDeclaration(), INT, "b"));
		final CommentLines doc = new CommentLines();
		doc.kind = 3;
		doc.lines = new char[][] {"Adds.".toCharArray()};
		add.documentation = doc;
		final Pragma pragma = new Pragma();
		pragma.text = "weak add";
		add.pragmas = new Pragma[] {pragma};
		final Text convention = new Text();
		convention.text = "CALL";
		add.callingConvention = convention;
		add.modifiers = new Modifiers();
		add.modifiers.isStatic = true;
		final Attribute hot = new Attribute();
		hot.value = "hot";
		add.decorator = hot;
		assertEquals("/**\n * Adds.\n */\n#pragma weak add\nCALL static int __attribute__((hot)) add(int a, int b)\n{\n\treturn a + b;\n}", print(add));
		final FunctionPrototype prototype = new FunctionPrototype();
		prototype.function = add;
		assertEquals("/**\n * Adds.\n */\n#pragma weak add\nstatic int add(int a, int b)", print(prototype));
		final StructType point = new StructType();
		point.name = "Point";
		prototype.function = function("f", null, declare(new ParameterDeclaration(), point, "p"));
		// A struct-typed parameter prints with the struct keyword, and the null body is never
		// needed for a prototype.
		assertEquals("int f(struct Point p)", print(prototype));
	}

	@Test
	public void printsDeclarations() {
		final ArrayType four = new ArrayType();
		four.name = "char";
		four.length = 4;
		final VariableDeclaration global = declare(new VariableDeclaration(), four, "g");
		global.modifiers = new Modifiers();
		global.modifiers.isExtern = true;
		global.modifiers.isConst = true;
		// On this variable const comes before the type and the array length follows the name.
		assertEquals("extern const char g[4]", print(global));
		final LocalDeclaration local = declare(new LocalDeclaration(), four, "s");
		local.modifiers = new Modifiers();
		local.modifiers.isStatic = true;
		local.modifiers.isConst = true;
		final Asm suffix = new Asm();
		suffix.code = "sym";
		local.suffix = suffix;
		local.initializer = literal("\"abc\"");
		// On a local, const follows the type name, and the __asm suffix, which brings its own
		// surrounding spaces, sits between the name and the array length.
		assertEquals("static char const s __asm(\"sym\") [4] = \"abc\"", print(local));
		final StructType point = new StructType();
		point.name = "Point";
		final FieldDeclaration x = declare(new FieldDeclaration(), four, "x");
		x.modifiers = new Modifiers();
		x.modifiers.isVolatile = true;
		point.fields = new FieldDeclaration[] {x, declare(new FieldDeclaration(), INT, "y")};
		point.lastFieldIndex = 1;
		final StructDeclaration struct = new StructDeclaration();
		struct.structType = point;
		struct.withBody = true;
		// withBody prints the fields inside braces one tab deeper, each ending in a semicolon,
		// with field modifiers before the type.
		assertEquals("struct Point\n{\n\tvolatile char x[4];\n\tint y;\n}", print(struct));
		struct.withBody = false;
		final TypedefDeclaration typedefStruct = new TypedefDeclaration();
		typedefStruct.declaration = struct;
		// Without a body only the struct keyword and name follow typedef.
		assertEquals("typedef struct Point", print(typedefStruct));
		final Typedef typedef = new Typedef();
		typedef.type = INT;
		typedef.name = "length".toCharArray();
		assertEquals("typedef int length", print(typedef));
		final FunctionPointer pointer = new FunctionPointer();
		pointer.modifiers = global.modifiers;
		pointer.pointerModifiers = new Modifiers();
		pointer.pointerModifiers.isConst = true;
		pointer.signature = function("f", null, declare(new ParameterDeclaration(), INT, "a"), declare(new ParameterDeclaration(), point, "p"));
		pointer.name = "handlers".toCharArray();
		pointer.arraySize = 2;
		pointer.initializer = literal("0");
		// The pointer's own const goes after the star, the array size inside the inner
		// parentheses, and the signature's parameters print as types only.
		assertEquals("extern const int(*const handlers[2])(int, struct Point) = 0", print(pointer));
	}

	@Test
	public void printsStatements() {
		// One identifier node is reused across several statements, and each place prints the same
		// name.
		final Identifier i = name("i");
		final IfStatement ifElse = new IfStatement();
		ifElse.condition = i;
		ifElse.thenStatement = assign(i, literal("1"));
		ifElse.elseStatement = block(new Node[0], new BreakStatement());
		final ForStatement loop = new ForStatement();
		loop.initialization = assign(i, literal("0"));
		loop.condition = binary(i, Operator.Lower, literal("3"));
		loop.update = unary(Operator.Increment, i, false);
		loop.body = block(new Node[0], new ContinueStatement());
		final WhileStatement whileLoop = new WhileStatement();
		whileLoop.condition = i;
		// prefix true puts the operator before the operand, as --i; the for update above, with
		// prefix false, prints i++.
		whileLoop.body = unary(Operator.Decrement, i, true);
		final DoWhileStatement doWhile = new DoWhileStatement();
		doWhile.condition = i;
		doWhile.body = whileLoop.body;
		final CaseLabel one = new CaseLabel();
		one.value = literal("1");
		final SwitchStatement choice = new SwitchStatement();
		choice.expression = i;
		choice.body = block(new Node[0], one, new BreakStatement(), new DefaultLabel());
		final Label end = new Label();
		end.name = "end";
		final GotoStatement jump = new GotoStatement();
		jump.label = end;
		final Block body = block(new Node[] {declare(new LocalDeclaration(), INT, "i")},
				ifElse, loop, whileLoop, doWhile, choice, jump, end, new ReturnStatement());
		// A non-block then branch is indented one tab deeper, a block else keeps its braces at the
		// statement's level, and for prints with no spaces after its semicolons; case and default
		// labels end in " : " at the level of the statements after them, and a return with no
		// value prints as return;.
		assertEquals("{\n\tint i;\n"
				+ "\tif (i)\n\t\ti = 1;\n\telse\n\t{\n\t\tbreak;\n\t}\n"
				+ "\tfor(i = 0;i < 3;i++)\n\t{\n\t\tcontinue;\n\t}\n"
				+ "\twhile(i)\n\t--i;\n"
				+ "\tdo\n\t\t--i;\n\twhile(i);\n"
				+ "\tswitch (i)\n\t{\n\t\tcase 1 : \n\t\tbreak;\n\t\tdefault : \n\t}\n"
				+ "\tgoto end;\n\tend: \n\treturn;\n}", print(body));
	}

	@Test
	public void printsExpressions() {
		final Identifier a = name("a");
		final BinaryAssignment add = new BinaryAssignment();
		add.left = a;
		add.operator = Operator.AssignmentPlus;
		add.right = literal("1");
		final Conditional choice = new Conditional();
		choice.condition = a;
		choice.whenTrue = literal("1");
		choice.whenFalse = literal("2");
		final Cast cast = new Cast();
		cast.type = type("long");
		cast.expression = unary(Operator.Minus, binary(a, Operator.Plus, literal("1")), true);
		// Operands that are assignments, conditionals, casts or binaries get their own parentheses
		// while the outer assignment does not; inside the cast the unary minus and its binary
		// operand are each wrapped again.
		assertEquals("a = ((a += 1) * (a ? 1 : 2)) - ((long)(-(a + 1)))",
				print(assign(a, binary(binary(add, Operator.Multiply, choice), Operator.Minus, cast))));
		final Function f = function("f", null);
		final Call call = new Call();
		call.function = f;
		call.arguments = new Node[] {a, literal("2")};
		call.lastArgumentIndex = 1;
		final FunctionCast functionCast = new FunctionCast();
		functionCast.function = a;
		functionCast.arguments = call.arguments;
		// Only the first argument is printed because lastArgumentIndex is 0, although the shared
		// array holds two.
		functionCast.lastArgumentIndex = 0;
		final ArrayAccess element = new ArrayAccess();
		element.array = a;
		element.index = call;
		// The array access and the function cast print without parentheses as operands of +, and
		// call arguments are separated by a comma and a space.
		assertEquals("a[f(a, 2)] + (a)(a)", print(binary(element, Operator.Plus, functionCast)));
		final StructType point = new StructType();
		point.name = "Point";
		final MemberAccess member = new MemberAccess();
		member.target = unary(Operator.Pointer, a, true);
		member.field = declare(new FieldDeclaration(), INT, "x");
		final Offsetof offsetof = new Offsetof();
		offsetof.type = point;
		offsetof.member = member.field.name;
		final Sizeof sizeof = new Sizeof();
		sizeof.type = point;
		// accessKind left at its default prints a dot, and the unary * target is wrapped in
		// parentheses.
		assertEquals("(*a).x", print(member));
		member.target = a;
		// Kind 1 switches the operator to ->.
		member.accessKind = 1;
		final VariableName x = new VariableName();
		x.declaration = member.field;
		// offsetof prints the struct type and member with no space after the comma, and a
		// VariableName prints its declaration's name.
		assertEquals("(a->x != offsetof(struct Point,x)) | (sizeof(struct Point) & x)",
				print(binary(binary(member, Operator.NotEqual, offsetof), Operator.BitwiseOr, binary(sizeof, Operator.BitwiseAnd, x))));
		final StructReference reference = new StructReference();
		reference.target = f;
		final ArrayInitializer array = new ArrayInitializer();
		array.elements = new Node[] {reference, a, literal("1")};
		array.lastIndex = 2;
		// lastIndex 2 prints all three elements inside braces one tab deep, with a line break
		// after f only, so a and 1 share a line.
		assertEquals("{\n\tf, \n\ta, 1\n}", print(array));
		final StructInitializer struct = new StructInitializer();
		struct.elements = array.elements;
		// The struct initializer shares the same elements, but its lastIndex of 1 stops before the
		// literal.
		struct.lastIndex = 1;
		assertEquals("{\n\tf, \n\ta\n}", print(struct));
	}

	@Test
	public void printsArgumentLists() {
		final ArgumentList list = new ArgumentList();
		list.elements = new Node[22];
		// Fills indexes 0 to 21 with literals naming their own index.
		for (int i = -1; ++i < 22;) {
			list.elements[i] = literal(Integer.toString(i));
		}
		// Before lastIndex is set the list prints nothing.
		assertEquals("", print(list));
		list.lastIndex = 0;
		// A single element prints bare, without parentheses.
		assertEquals("0", print(list));
		list.lastIndex = 1;
		// Two or more elements are wrapped in parentheses and separated by commas without spaces.
		assertEquals("(0,1)", print(list));
		list.lastIndex = 21;
		// With 22 elements a line break follows the comma after 20, so 21 starts the second line.
		assertEquals("(0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,\n21)", print(list));
	}

	@Test
	public void printsCommentsAndText() {
		final CommentLines lines = new CommentLines();
		lines.lines = new char[][] {"a".toCharArray(), "b".toCharArray()};
		lines.kind = 1;
		assertEquals("/* \n * a\n * b\n */", print(lines));
		lines.kind = 2;
		assertEquals("// a\n// b", print(lines));
		final Comment comment = new Comment();
		comment.text = "c";
		final Text text = new Text();
		text.text = "t";
		final RawText raw = new RawText();
		raw.text = "r";
		final Attribute attribute = new Attribute();
		attribute.value = "packed";
		final Asm asm = new Asm();
		asm.code = "nop";
		assertEquals("/* c */|t|r|__attribute__((packed))| __asm(\"nop\") ",
				String.join("|", print(comment), print(text), print(raw), print(attribute), print(asm)));
	}

	@Test
	public void controlsTheOutput() {
		// Overriding getInlineKeyword changes the word that opens an inline function, as the
		// expected "__inline void f" shows.
		final CodePrinter printer = new CodePrinter() {
			@Override
			public String getInlineKeyword() {
				return "__inline ";
			}
		};
		// Every line break in this printer's output then uses \r\n.
		printer.setNewline("\r\n");
		final Function f = function("f", block(new Node[0]));
		f.modifiers = new Modifiers();
		f.modifiers.isInline = true;
		f.accept(printer);
		final StringBuffer before = printer.getOutput();
		// The buffer taken before reset is expected to keep its text afterwards while the printer
		// starts empty, so reset leaves that buffer alone.
		printer.reset();
		assertEquals("", printer.toString());
		assertEquals("__inline void f(void)\r\n{\r\n}", before.toString());
		final MemberAccess member = new MemberAccess();
		member.target = name("a");
		member.accessKind = 2;
		// Kind 2 is not one of the access kinds the printer handles, so visiting the member throws
		// UnexpectedValueException.
		assertThrows(UnexpectedValueException.class, () -> member.accept(printer));
	}
}
