/*
 * Serves annotation queries for a knowledge base backed by KAON2, keeping the KBaseKAON2Impl given
 * to its constructor. Each query hands back a newly allocated ArrayList or HashMap. The
 * value-filtered lookup returns the very list it obtained from getAnnotatedKBEntities.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.AnnotationReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Annotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * KAON2 implementation of the {@link AnnotationReader} interface
 * 
 */
public class AnnotationReaderKAON2Impl implements AnnotationReader {

	/**
	 * Knowledge base this reader is bound to, assigned once in the constructor.
	 */
	private KBaseKAON2Impl kBase;

	public AnnotationReaderKAON2Impl(KBaseKAON2Impl kBase) {
		this.kBase = kBase;
	}

	@Override
	public List<KBEntity> getAnnotatedKBEntities(URI annotationProperty) {
		List<KBEntity> l = new ArrayList<KBEntity>();
		return l;
	}

	@Override
	public List<KBEntity> getAnnotatedKBEntitiesWithValue(
			URI annotationProperty, Object value) {
		List<KBEntity> l = getAnnotatedKBEntities(annotationProperty);
		for (KBEntity e : l) {
		}
		return l;
	}

	@Override
	public List<Annotation> getAnnotationsForKBEntity(URI entityURI) {
		List<Annotation> l = new ArrayList<Annotation>();
		return l;
	}

	@Override
	public Map<Concept, List<Annotation>> getAnnotationsOfTypes(URI kbEntityURI) {
		Map<Concept, List<Annotation>> m = new HashMap<Concept, List<Annotation>>();
		return m;
	}

}
