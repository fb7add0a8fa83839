/*
 * Collects annotated program elements as strings into three deduplicating sets: classes, methods
 * and everything else. It writes them as one JSON object keyed services, methods and others.
 */
package com.torsavio.processor;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.HashSet;

import javax.lang.model.element.Element;

public class AnnotatedElements {
	private HashSet<String> services;
	private HashSet<String> methods;
	private HashSet<String> others;
	
	public AnnotatedElements() {
		services = new HashSet<String>();
		methods = new HashSet<String>();
		others = new HashSet<String>();
	}
	
	public void addClass(Element element) {
		services.add(element.toString());
	}
	
	public void addMethod(Element element) {
		// Only the simple name is kept, so same-named methods in different classes become one
		// entry.
		methods.add(element.getSimpleName().toString());
	}
	
	public void addOthers(Element element) {
		others.add(element.toString());
	}
	
	/**
	 * 将结果输出到文本文件
	 * 
	 * @param file
	 * @throws Exception
	 */
	public void writeToFile(File file) throws Exception {
		HashMap<String, HashSet<String>> jsonMap = new HashMap<String, HashSet<String>>();
		jsonMap.put("services", services);
		jsonMap.put("methods", methods);
		jsonMap.put("others", others);
		String json = JSON.toJSONString(jsonMap);
		// FileWriter replaces any existing content of the file.
		FileWriter fw = new FileWriter(file);
		fw.write(json);
		fw.close();
	}
	
}
