/*
 * An annotation processor that gathers elements carrying one of ten listed annotations across
 * compilation rounds and sorts each by kind. The AnnotatedElements instance created in init keeps
 * that state through all rounds. A round with an empty annotation set writes it to
 * config/annotationInfo.txt, relative to the working directory.
 */
package com.torsavio.processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

public class MainProcessor extends AbstractProcessor {
	
	private Types typeUtils;
    private Elements elementUtils;
    private Filer filer;
    private Messager messager;

    private AnnotatedElements annoEles;
    
	@Override
	public synchronized void init(ProcessingEnvironment processingEnv) {
		super.init(processingEnv);
		typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
        // Created once per processor, so every round adds to the same sets.
        annoEles = new AnnotatedElements();
	}
	
	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		/**
		 * 扫描结束烟扫描信息转成json输出
		 */
		if(annotations.isEmpty()) {
			File f = new File("config", "annotationInfo.txt");
			try {
				annoEles.writeToFile(f);
			} catch (Exception e) {
				// A missing config directory makes FileWriter throw, and that is reported here as
				// a compile error.
				messager.printMessage(Diagnostic.Kind.ERROR, "写入注解信息失败。 " + e.getMessage());
				return true;
			}
			System.out.println("Created json file:" + f.getAbsolutePath());
		}else {
			System.out.println("Processing annotations...");
		}
		for(TypeElement metaEle: annotations) {
			if(metaEle.getKind() != ElementKind.ANNOTATION_TYPE) {
				continue;
			}
			String annoName = metaEle.getQualifiedName().toString();
	        Class clazz = null;
	        try {
	        	// The annotation class must load on the processor's own classpath; otherwise an
	        	// error is attached to the annotation type and that type is skipped.
	        	clazz = Class.forName(annoName);
	        } catch (ClassNotFoundException e) {
	           error(metaEle, "Annotation %s class not found.", annoName);
	           continue;
	        }
	        // 原始类型的 Class 参数使返回的集合也是原始类型
	        for(Object annotated : roundEnv.getElementsAnnotatedWith(clazz)) {
	        	Element annotatedElement = (Element) annotated;
	        	// Only ElementKind.CLASS counts as a service; interfaces, enums, fields,
	        	// parameters and the rest go to others.
	        	if(annotatedElement.getKind() == ElementKind.CLASS) {
	            	annoEles.addClass(annotatedElement);
	            }else if(annotatedElement.getKind() == ElementKind.METHOD) {
	            	annoEles.addMethod(annotatedElement);
	            }else {
	            	annoEles.addOthers(annotatedElement);
	            }
			}
		}
		
		// Returning false leaves the annotations unclaimed, so other processors may also handle
		// them.
		return false;
	}

	/**
	 * 需要支持的注解
	 */
	@Override
	public Set<String> getSupportedAnnotationTypes() {
		Set<String> annotations = new LinkedHashSet<String>();
		annotations.add("com.base.annotation.Author");
	    annotations.add("com.base.annotation.ClientType");
	    annotations.add("com.base.annotation.Desc");
	    annotations.add("com.base.annotation.Example");
	    annotations.add("com.base.annotation.Input");
	    annotations.add("com.base.annotation.Output");
	    annotations.add("com.base.annotation.ServiceDesc");
	    annotations.add("com.base.annotation.UpdateTime");
	    annotations.add("com.base.annotation.Version");
	    annotations.add("com.base.annotation.IO");
	    return annotations;
	}

	/**
	 * 支持最新的源码版本
	 */
	@Override
	public SourceVersion getSupportedSourceVersion() {
		return SourceVersion.latestSupported();
	}
	
    private void error(Element e, String msg, Object... args) {
        // Passing the element lets the compiler report the error at that element's source
        // position.
        messager.printMessage(Diagnostic.Kind.ERROR, String.format(msg, args), e);
    }
    
}
