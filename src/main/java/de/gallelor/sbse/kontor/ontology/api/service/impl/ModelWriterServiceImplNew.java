/*
 * Opens the same eight-file knowledge base as the reader service and forwards write requests to
 * writers taken from its manager. The constructor runs initMMM, which sets a Jena-backed factory,
 * creates the base, registers the files and then fetches a data writer and a schema writer.
 * Concept, super-concept and property definitions go to the schema writer; individuals, types,
 * values, entities and action lists go to the data writer; flush and close go to the manager
 * itself. Each method forwards its arguments unchanged and adds no checks of its own.
 */
package de.gallelor.sbse.kontor.ontology.api.service.impl;

import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DataIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.MetadataInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;
import de.gallelor.sbse.kontor.ontology.api.service.ModelWriterService;

import java.util.ArrayList;
import java.util.List;

public class ModelWriterServiceImplNew implements ModelWriterService {
	/**
	 * Receives every write about individuals, their types and values; null until initMMM has run.
	 */
	private DataWriter dataWriter;
	private SchemaWriter schemaWriter;
	/**
	 * Initialized at its declaration, before the constructor body runs, so initMMM can configure
	 * it at once.
	 */
	private MultiModelManager mmm = new MultiModelManager();

	/**
	 * The writers come from initMMM, so every write depends on this constructor.
	 */
	public ModelWriterServiceImplNew() {
		initMMM();
	}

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

		// Paths relative to the project root that must match the reader and query services, so
		// that writes reach the files those services read.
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
		
		// Same registration order as in the other two services: ka, ps, annotation, content, int,
		// org, team, query.
		modelInfoList.add(kaInfo); 
		modelInfoList.add(psInfo); 
		modelInfoList.add(annotationInfo); 
		modelInfoList.add(contentInfo); 
		modelInfoList.add(intInfo); 
		modelInfoList.add(orgInfo); 
		modelInfoList.add(teamInfo); 
		modelInfoList.add(queryInfo); 
		
		this.mmm.setKBFactory(new KBFactoryJenaImpl());
		this.mmm.createKBase();
		this.mmm.addModelInfo(modelInfoList); 
		// The writers are fetched only after addModelInfo, so they come from a manager that
		// already has all eight files registered.
		this.dataWriter = this.mmm.getDataWriter();
		this.schemaWriter = this.mmm.getSchemaWriter();
	}

	@Override
	public void addActions(ActionList<DataAction> action) {
		this.dataWriter.addActions(action); 
	}

	@Override
	public void addConcept(Concept concept) {
		this.schemaWriter.addConcept(concept); 
	}

	@Override
	public void addConcept(Concept concept, Concept superConcept) throws KBContentException {
		// Unlike the one-argument overload, this one declares KBContentException, which reaches
		// the caller unchanged from the schema writer.
		this.schemaWriter.addConcept(concept, superConcept); 
	}

	@Override
	public void addDatatypeProperty(DatatypeProperty datatypeProperty, List<Concept> domain) throws KBContentException {
		this.schemaWriter.addDatatypeProperty(datatypeProperty, domain); 
	}

	@Override
	public void addIndividual(Individual individual, Concept domain) throws KBContentException {
		this.dataWriter.addIndividual(individual, domain); 
	}

	@Override
	public void addIndividual(RichIndividual richIndividual) throws KBContentException {
		this.dataWriter.addIndividual(richIndividual); 
	}

	@Override
	public void addObjectProperty(ObjectProperty objectProperty, List<Concept> domain, List<Concept> range)
			throws KBContentException {
		this.schemaWriter.addObjectProperty(objectProperty, domain, range); 
	}

	@Override
	public void addSuperConcept(Concept concept, Concept superConcept) throws KBContentException {
		this.schemaWriter.addSuperConcept(concept, superConcept); 
	}

	@Override
	public void addType(Individual individual, Concept concept) throws KBContentException {
		this.dataWriter.addType(individual, concept); 
	}

	@Override
	public void addValue(Individual individual, DatatypeProperty datatypeProperty, Object data)
			throws KBContentException {
		// The overload is chosen by static types: addValue(person, ageProperty, 42) with a
		// DatatypeProperty lands here and hands 42 on as Object, while a call with an
		// ObjectProperty and a target Individual goes to the next method.
		this.dataWriter.addValue(individual, datatypeProperty, data); 
	}

	@Override
	public void addValue(Individual sourceIndividual, ObjectProperty objectProperty, Individual targetIndividual)
			throws KBContentException {
		this.dataWriter.addValue(sourceIndividual, objectProperty, targetIndividual); 
	}

	@Override
	public void addEntity(DataIndividual dataIndividual) throws KBContentException {
		this.dataWriter.addEntity(dataIndividual); 
	}

	@Override
	public void flush() {
		// Flush and close are sent to the manager, not to either writer.
		this.mmm.flush(); 
	}
	
	public void close() {
		this.mmm.close(); 
	}

	public static void main(String[] args) {
		// Builds a full instance, adds one concept through the schema writer and then closes the
		// manager.
		ModelWriterServiceImplNew mwsi = new ModelWriterServiceImplNew(); 
		mwsi.addConcept(new Concept("myConceptTest55")); 
		
		mwsi.close(); 
	}
}
