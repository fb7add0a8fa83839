/*
 * Compiles an annotated source with the system javac and checks what the processor produces in
 * config/annotationInfo.txt. Each test calls compile(), then reads either that JSON file or the
 * collected diagnostics.
 */
package com.torsavio.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 通过 javac 运行处理器，处理器由 META-INF/services 注册找到
 */
public class MainProcessorTest {
	/**
	 * Each annotated element here reappears by name in the assertions of
	 * writesAnnotatedElementsAsJson.
	 */
	private static final String SOURCE = "package demo;\n"
			+ "import com.base.annotation.*;\n"
			+ "@ServiceDesc public class Shop {\n"
			+ "	@Author String owner;\n"
			+ "	@Desc public void buy(@Input int count) {}\n"
			+ "	@IO interface Channel {}\n"
			+ "}\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Resolved against the working directory rather than the temporary folder, so both tests touch
	 * the same path and clear it first.
	 */
	private final File config = new File("config");
	private final File jsonFile = new File(config, "annotationInfo.txt");
	private DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();

	private boolean compile() throws Exception {
		File source = new File(tmp.getRoot(), "Shop.java");
		Files.writeString(source.toPath(), SOURCE);
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		StandardJavaFileManager files = javac.getStandardFileManager(null, null, null);
		// The test classpath lets javac resolve com.base.annotation and find the processor, and -d
		// keeps the class files in the temporary folder.
		List<String> options = Arrays.asList("-d", tmp.getRoot().getPath(),
				"-classpath", System.getProperty("java.class.path"));
		// call() returns false when compilation reports errors, including errors the processor
		// raises.
		return javac.getTask(null, files, diagnostics, options, null, files.getJavaFileObjects(source)).call();
	}

	@Test
	public void writesAnnotatedElementsAsJson() throws Exception {
		config.mkdirs();
		// Removing earlier output ensures the assertions read a file written by this compilation.
		jsonFile.delete();
		boolean compiled = compile();
		assertTrue(diagnostics.getDiagnostics().toString(), compiled);
		JSONObject json = JSON.parseObject(Files.readString(jsonFile.toPath()));
		// Compared as sets, so element order in the JSON arrays does not matter.
		assertEquals(Set.of("demo.Shop"), new HashSet<Object>(json.getJSONArray("services")));
		assertEquals(Set.of("buy"), new HashSet<Object>(json.getJSONArray("methods")));
		assertEquals(Set.of("owner", "count", "demo.Shop.Channel"), new HashSet<Object>(json.getJSONArray("others")));
	}

	@Test
	public void failsWithoutConfigDirectory() throws Exception {
		// The file goes first because File.delete removes a directory only when it is empty.
		jsonFile.delete();
		config.delete();
		assertFalse(compile());
		assertTrue(diagnostics.getDiagnostics().toString().contains("写入注解信息失败。"));
	}
}
