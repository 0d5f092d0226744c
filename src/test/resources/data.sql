insert into bos_entityfield values ('bill','applier','bos_user'), ('bill','org','bos_org'), ('bill','remark',null);
insert into ssc_center values (1,'FI'), (2,'HR');
insert into t_tk_evaluating_data values (10,'bill',1,'0',null), (11,'bill',2,'0',null), (12,'bill',1,'0',null);
insert into t_dhc_mybilllist values (10,'0'), (11,'0'), (12,'0');
insert into som_evaluatedetail values (20);
