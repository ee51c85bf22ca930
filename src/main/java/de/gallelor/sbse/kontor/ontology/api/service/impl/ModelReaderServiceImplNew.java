/*
 * Opens a knowledge base over eight OWL files and answers read requests against it. The
 * constructor calls initMMM, which gives a MultiModelManager a Jena-backed factory, creates the
 * base, registers the file list and then takes a data reader, a schema reader and an annotation
 * reader from the manager. Each public getter passes its argument unchanged to one of those
 * readers, or to the manager's entity reader, and returns that result as is, with no caching or
 * checks of its own. The main method builds one instance and prints the URIs of all individuals
 * and then of all concepts.
 */
package de.gallelor.sbse.kontor.ontology.api.service.impl;

import de.gallelor.sbse.kontor.ontology.api.AnnotationReader;
import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Annotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichDatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.MetadataInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;
import de.gallelor.sbse.kontor.ontology.api.service.ModelReaderService;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModelReaderServiceImplNew implements ModelReaderService {
	/**
	 * Set once by initMMM and used for every read about individuals and their types; null until
	 * the constructor has run.
	 */
	private DataReader dataReader;
	private SchemaReader schemaReader;
	private AnnotationReader annotationReader;
	/**
	 * Created by its field initializer, which Java runs before the constructor body, so initMMM
	 * can configure it straight away.
	 */
	private MultiModelManager mmm = new MultiModelManager();

	public ModelReaderServiceImplNew() {
		initMMM();
	}

	/**
	 * Each of the eight MetadataInfo objects gets only a physical path; nothing else about a model
	 * is set here.
	 */
	private void initMMM() {
		List<ModelInfo> modelInfoList = new ArrayList<ModelInfo>();
		
		ModelInfo annotationInfo = new MetadataInfo(); 
		ModelInfo contentInfo = new MetadataInfo(); 
		ModelInfo intInfo = new MetadataInfo(); 
		ModelInfo kaInfo = new MetadataInfo(); 
		ModelInfo orgInfo = new MetadataInfo();
		ModelInfo psInfo = new MetadataInfo();
		ModelInfo teamInfo = new MetadataInfo(); 
		ModelInfo queryInfo = new MetadataInfo();

		// Paths relative to the project root that must match the other two services, so that all
		// of them open the same files.
		String annotation_path = "doc/ontology/annotation.owl";
		String content_path = "doc/ontology/content.owl";
		String int_path = "doc/ontology/int.owl";
		String ka_path = "doc/ontology/ka.owl";
		String org_path = "doc/ontology/org.owl";
		String ps_path = "doc/ontology/ps.owl";
		String team_path = "doc/ontology/team.owl";
		String query_path = "doc/ontology/query.owl";
	
		annotationInfo.setPhysicalPath(annotation_path); 
		contentInfo.setPhysicalPath(content_path); 
		intInfo.setPhysicalPath(int_path); 
		kaInfo.setPhysicalPath(ka_path); 
		orgInfo.setPhysicalPath(org_path); 
		psInfo.setPhysicalPath(ps_path);
		teamInfo.setPhysicalPath(team_path); 
		queryInfo.setPhysicalPath(query_path); 
		
		// The list is filled in the order ka, ps, annotation, content, int, org, team, query, not
		// in the order the infos were declared, and addModelInfo receives them in this order.
		modelInfoList.add(kaInfo); 
		modelInfoList.add(psInfo); 
		modelInfoList.add(annotationInfo); 
		modelInfoList.add(contentInfo); 
		modelInfoList.add(intInfo); 
		modelInfoList.add(orgInfo); 
		modelInfoList.add(teamInfo); 
		modelInfoList.add(queryInfo); 
		
		// The factory is set before createKBase is called, and the readers below are fetched only
		// after addModelInfo has registered all eight files.
		this.mmm.setKBFactory(new KBFactoryJenaImpl());
		this.mmm.createKBase();
		this.mmm.addModelInfo(modelInfoList); 
		// The three readers are fetched once and kept in fields, so every later call reuses the
		// same reader objects from this one manager.
		this.dataReader = this.mmm.getDataReader();
		this.schemaReader = this.mmm.getSchemaReader();
		this.annotationReader = this.mmm.getAnnotationReader();
	}

	@Override
	public List<Concept> getAllConcepts() throws SecurityException {
		return this.schemaReader.getAllConcepts(); 
	}

	@Override
	public List<Concept> getAllConceptsForNS(URI ns) throws SecurityException {
		return this.schemaReader.getAllConceptsForNS(ns); 
	}

	@Override
	public List<DatatypeProperty> getAllDatatypeProperties() throws SecurityException {
		return this.schemaReader.getAllDatatypeProperties(); 
	}

	@Override
	public List<Individual> getAllIndividuals() throws SecurityException {
		return this.dataReader.getAllIndividuals(); 
	}

	@Override
	public List<ObjectProperty> getAllObjectProperties() throws SecurityException {
		return this.schemaReader.getAllObjectProperties(); 
	}

	@Override
	public List<Concept> getAllTypesOfIndividual(URI individualURI) throws SecurityException {
		// Both type lookups go to the data reader; which types count as direct, as opposed to all
		// types, is decided there.
		return this.dataReader.getAllTypesOfIndividual(individualURI); 
	}

	@Override
	public List<KBEntity> getAnnotatedKBEntities(URI annotationURI) throws SecurityException {
		return this.annotationReader.getAnnotatedKBEntities(annotationURI); 
	}

	@Override
	public List<KBEntity> getAnnotatedKBEntitiesWithValue(URI annotationURI, Object value) throws SecurityException {
		// The value is typed Object and handed on as is, so whatever comparison the annotation
		// reader applies decides which entities match.
		return this.annotationReader.getAnnotatedKBEntitiesWithValue(annotationURI, value); 
	}

	@Override
	public List<Annotation> getAnnotationsForKBEntity(URI entityURI) throws SecurityException {
		return this.annotationReader.getAnnotationsForKBEntity(entityURI); 
	}

	@Override
	public Map<Concept, List<Annotation>> getAnnotationsOfTypes(URI entityURI) throws SecurityException {
		// The map from each Concept to its annotations is built entirely by the annotation reader
		// for the entity at entityURI.
		return this.annotationReader.getAnnotationsOfTypes(entityURI); 
	}

	@Override
	public Concept getConcept(URI conceptURI) throws SecurityException {
		return this.schemaReader.getConcept(conceptURI); 
	}

	@Override
	public List<DatatypeProperty> getDatatypePropertiesForConcept(URI conceptURI) {
		return this.schemaReader.getDatatypePropertiesForConcept(conceptURI); 
	}

	@Override
	public List<Concept> getDirectSubConcepts(URI conceptURI) throws SecurityException {
		return this.schemaReader.getDirectSubConcepts(conceptURI); 
	}

	@Override
	public List<Concept> getDirectSuperConcepts(URI conceptURI) throws SecurityException {
		return this.schemaReader.getDirectSuperConcepts(conceptURI); 
	}

	@Override
	public List<Concept> getDirectTypesOfIndividual(URI individualURI) throws SecurityException {
		return this.dataReader.getDirectTypesOfIndividual(individualURI); 
	}

	@Override
	public Individual getIndividual(URI individualURI) throws SecurityException {
		return this.dataReader.getIndividual(individualURI); 
	}

	@Override
	public List<Individual> getIndividualsOfType(URI conceptURI) throws SecurityException {
		return this.dataReader.getIndividualsOfType(conceptURI); 
	}

	@Override
	public String getNamespaceForPrefix(String rdfPrefix) throws SecurityException {
		// Unlike the three reader fields, the entity reader is requested from the manager on every
		// call, here and in getResource and getRichResource.
		return this.mmm.getEntityReader().getNamespaceForPrefix(rdfPrefix); 
	}

	@Override
	public List<ObjectProperty> getObjectPropertiesForConcept(URI conceptURI) {
		return this.schemaReader.getObjectPropertiesForConcept(conceptURI); 
	}

	@Override
	public KBEntity getResource(URI resourceURI) throws SecurityException {
		return this.mmm.getEntityReader().getResource(resourceURI); 
	}

	@Override
	public RichConcept getRichConcept(URI conceptURI) throws SecurityException {
		return this.schemaReader.getRichConcept(conceptURI); 
	}

	@Override
	public List<RichDatatypeProperty> getRichDatatypePropertiesForConcept(URI conceptURI) throws SecurityException {
		return this.schemaReader.getRichDatatypePropertiesForConcept(conceptURI); 
	}

	@Override
	public RichDatatypeProperty getRichDatatypeProperty(URI datatypePropertyURI) {
		return this.schemaReader.getRichDatatypeProperty(datatypePropertyURI); 
	}

	@Override
	public RichIndividual getRichIndividual(URI individualURI) throws SecurityException {
		return this.dataReader.getRichIndividual(individualURI); 
	}

	@Override
	public List<RichObjectProperty> getRichObjectPropertiesForConcept(URI conceptURI) {
		return this.schemaReader.getRichObjectPropertiesForConcept(conceptURI); 
	}

	@Override
	public RichObjectProperty getRichObjectProperty(URI objectPropertyURI) throws SecurityException {
		return this.schemaReader.getRichObjectProperty(objectPropertyURI); 
	}

	@Override
	public KBEntity getRichResource(URI resourceURI) throws SecurityException {
		// Declared to return KBEntity rather than a rich type; the entity reader decides which
		// concrete object comes back.
		return this.mmm.getEntityReader().getRichResource(resourceURI); 
	}

	@Override
	public List<Concept> getSubConcepts(URI conceptURI) throws SecurityException {
		return this.schemaReader.getSubConcepts(conceptURI); 
	}

	@Override
	public List<Concept> getSuperConcepts(URI conceptURI) throws SecurityException {
		return this.schemaReader.getSuperConcepts(conceptURI); 
	}

	/**
	 * Building the service loads all eight files before anything is printed; any exception from
	 * loading or reading leaves main through its throws clause.
	 */
	public static void main(String[] args) throws Exception {
		ModelReaderServiceImplNew mris = new ModelReaderServiceImplNew(); 
		
		System.out.println("============ Individuals ==============");
		
		for (Individual i : mris.getAllIndividuals()) {
			System.out.println("ID: " + i.getURI()); 
		}

		System.out.println("============ Concepts ==============");
		
		// Concepts are listed only after all individuals; both loops print just the URI of each
		// element.
		for (Concept c : mris.getAllConcepts()) {
			System.out.println("ID: " + c.getURI()); 
		}
		
		System.out.println("============ EOF ==============");
	}
}
