109Lpofyoa^ staoxj^ mjojj, c@wpe l Bjtxfcslpnu qarlu.
108C@wpe oa Opcp^sfofcsljk qrpsqflt.
107C@wpe oa Qrpvsp%iou% umjxu u Tfqmpdp Staoa.
106C@wpe oa Qrpvsp%iou% umjxu c Lpo!lpcf.
105C@wpe oa Qrpvsp%iou% umjxu j umjxu Njlmuwp-Nalma^.
104C@wpe oa Qrpvsp%iou% umjxu u Lamuhslpk iastac@.
103C@wpe oa Qrpvsp%iou% umjxu c Yfrfnuzlaw.
102C@wpe oa Qrpvsp%iou% umjxu j Oawjnpcsljk qrpsqflt.
101C@wpe oa umjxu Enjtrj^ Um!^opca.
100C@wpe oa Mfojosljk qrpsqflt, l qmp~aej Dadarjoa.
099C@wpe oa Zabpmpclu, l Zuwpcslpk bazof.
098C@wpe oa Lamuhslu% qmp~ae!, qfrfsaela oa Lpm!xfcu% mjoj%.
097C@wpe oa Bpm!zu% Pre@olu, l Trft!^lpcslpk damfrff.
096C@wpe oa Smac^oslu% qmp~ae! j Mub^osljk qrpfie.
095C@wpe oa Turdfofcslu% qmp~ae! j N^sojxlu% umjxu.
094C@wpe oa Suwarfcslu% qmp~ae!.
093C@wpe oa qrpsqflt Njra, qfrfsaela oa Lpm!xfcu% mjoj%.
092C@wpe oa Rjhslu% qmp~ae!, l Rjhslpnu cpliamu.
091C@wpe oa qrpsqflt Njra u Lrfstpcslpdp npsta.
090C@wpe oa qrpsqflt Njra, l CEOW.
089Staoxj^ oa sfcfrp-cpstplf Npslc@.
088Staoxj^ c rakpof Scjbmpcp.
087Staoxj^ c Babuzljoslpn rakpof.
086Lpofyoa^ staoxj^ mjojj, rakpo Nfecfelpcp.
