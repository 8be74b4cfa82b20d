package app.injection;

import component.ComponentMarker;

import graph.ViewModelGraph;

import viewmodelfactory.ViewModelFactorySupport;

/**
 * ViewModelCImpl extends this and serves ProviderMapAccess through getViewModelProviderMap().
 */
public abstract class ViewModelComponentBase implements ViewModelGraph, ViewModelFactorySupport.ProviderMapAccess, ComponentMarker {}
